package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.internal.CheckableImageButton;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Material's text-field layout: an EditText, the layout's hint and an end icon after it. */
public class TextInputLayout extends LinearLayout {
    /** The end icon mode that toggles the password's masking. */
    public static final int END_ICON_PASSWORD_TOGGLE = 1;

    private final CharSequence hint;
    private final CheckableImageButton endIconView;
    private final List<OnEditTextAttachedListener> editTextAttachedListeners = new ArrayList<>();
    private EditText editText;

    /** Told when an EditText is attached. */
    public interface OnEditTextAttachedListener {
        void onEditTextAttached(TextInputLayout textInputLayout);
    }

    /** Told when the end icon mode changes, with the mode before. */
    public interface OnEndIconChangedListener {
        void onEndIconChanged(TextInputLayout textInputLayout, int previousIcon);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.hint});
        // The hint is only kept here and never drawn, where Material's layout shows it as a
        // floating label.
        hint = a.getText(0);
        a.recycle();
        endIconView = new CheckableImageButton(context);
        endIconView.setVisibility(GONE);
        addView(endIconView);
    }

    /** An EditText goes before the end icon and is told to the attached listeners. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A second EditText is added too and replaces the kept one, where Material's layout throws
        // when it already has one.
        if (child instanceof EditText) {
            editText = (EditText) child;
            super.addView(child, 0, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            for (OnEditTextAttachedListener listener : new ArrayList<>(editTextAttachedListeners)) {
                listener.onEditTextAttached(this);
            }
        } else {
            super.addView(child, index, params);
        }
    }

    public EditText getEditText() {
        return editText;
    }

    /** Whether the layout shows the hint instead of its EditText: it does when it has one. */
    public boolean isProvidingHint() {
        return hint != null;
    }

    public CharSequence getHint() {
        return hint;
    }

    public CheckableImageButton getEndIconView() {
        return endIconView;
    }

    public void setEndIconVisible(boolean visible) {
        endIconView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setEndIconCheckable(boolean checkable) {
        endIconView.setCheckable(checkable);
    }

    public void setEndIconDrawable(Drawable drawable) {
        endIconView.setImageDrawable(drawable);
    }

    public void setEndIconContentDescription(CharSequence description) {
        endIconView.setContentDescription(description);
    }

    public void setEndIconOnClickListener(OnClickListener listener) {
        endIconView.setOnClickListener(listener);
    }

    /** Refreshes the end icon's drawable state (checked or not). */
    public void refreshEndIconDrawableState() {
        endIconView.refreshDrawableState();
    }

    /** Adds the listener and tells it at once when an EditText is already attached. */
    public void addOnEditTextAttachedListener(OnEditTextAttachedListener listener) {
        editTextAttachedListeners.add(listener);
        if (editText != null) {
            listener.onEditTextAttached(this);
        }
    }

    /** The end icon mode never changes here, so the listener is never told. */
    public void addOnEndIconChangedListener(OnEndIconChangedListener listener) {
    }
}
