/*
 * Autocomplete text field that keeps its own modal ListPopupWindow beside the built-in dropdown
 * and shows it instead when touch exploration is enabled. setAdapter feeds the same adapter to
 * both, and a click in the popup writes the item's text without filtering, forwards the click to
 * the field's own item listener and closes the popup. Under an AT_MOST width the field widens to
 * fit up to 15 popup items plus padding and the enclosing TextInputLayout's end icon. Hint lookups
 * also go through the nearest enclosing TextInputLayout, found by walking up the parent chain.
 */
package textinput;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.AdapterView;
import android.widget.Filterable;
import android.widget.ListAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.ListPopupWindow;

import com.google.android.material.R;
import com.google.android.material.internal.ManufacturerUtils;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class DropdownAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    /**
     * May be null when the service is unavailable; showDropDown checks for that.
     */
    public final AccessibilityManager accessibilityManager;
    public final ListPopupWindow popup;
    /**
     * Reused by measureContentWidth to receive the popup background's padding.
     */
    public final Rect paddingRect = new Rect();

    public DropdownAutoCompleteTextView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.autoCompleteTextViewStyle);
    }

    public DropdownAutoCompleteTextView(
            Context context, AttributeSet attrs, int defStyleAttr) {
        // The context is wrapped with the Material theme overlay first, so getContext() below
        // returns the themed one.
        super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);
        Context themedContext = getContext();
        TypedArray a = ThemeEnforcement.obtainStyledAttributes(
                themedContext,
                attrs,
                R.styleable.MaterialAutoCompleteTextView,
                defStyleAttr,
                R.style.Widget_AppCompat_AutoCompleteTextView);

        // Only an explicitly declared input type of TYPE_NULL counts; removing the key listener
        // then stops typing into the field.
        if (a.hasValue(R.styleable.MaterialAutoCompleteTextView_android_inputType)
                && a.getInt(R.styleable.MaterialAutoCompleteTextView_android_inputType, InputType.TYPE_NULL)
                == InputType.TYPE_NULL) {
            setKeyListener(null);
        }

        accessibilityManager = (AccessibilityManager) themedContext.getSystemService(Context.ACCESSIBILITY_SERVICE);
        popup = new ListPopupWindow(themedContext);
        // Modal, anchored to this field, and set so it does not need the input method.
        popup.setModal(true);
        popup.setAnchorView(DropdownAutoCompleteTextView.this);
        popup.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NOT_NEEDED);
        // Takes whatever adapter exists at this point; setAdapter keeps the popup in step later.
        popup.setAdapter(getAdapter());
        popup.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(
                            AdapterView<?> parent, View selectedView, int position, long id) {
                        // A negative position means the click did not map to an adapter row, so
                        // the item comes from popup.getSelectedItem() instead.
                        Object selectedItem =
                                position < 0
                                        ? popup.getSelectedItem()
                                        : DropdownAutoCompleteTextView.this.getAdapter().getItem(position);
                        replaceText(selectedItem);

                        // The listener registered on this field is called with the popup's list
                        // view as parent; when the click lacks a view or a row, the popup's
                        // selected view, position and id stand in.
                        AdapterView.OnItemClickListener wrappedListener = getOnItemClickListener();
                        if (wrappedListener != null) {
                            if (selectedView == null || position < 0) {
                                selectedView = popup.getSelectedView();
                                position = popup.getSelectedItemPosition();
                                id = popup.getSelectedItemId();
                            }
                            wrappedListener.onItemClick(popup.getListView(), selectedView, position, id);
                        }
                        // The popup closes after every click, whether or not a listener is set.
                        popup.dismiss();
                    }
                });
        // Recycled only after the last attribute read above.
        a.recycle();
    }

    /**
     * Returns the nearest TextInputLayout ancestor, or null when the field is not inside one.
     */
    public final TextInputLayout getTextInputLayout() {
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof TextInputLayout) {
                return (TextInputLayout) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    /**
     * Returns the widest of at most 15 item views, plus the popup background's horizontal padding
     * and the end icon width. Returns 0 without an adapter or an enclosing layout. Example: 40
     * items and popup.getSelectedItemPosition() of 30 give end = min(40, 45) = 40 and start = max(0, 25) = 25, so items
     * 25 to 39 are measured.
     */
    public final int measureContentWidth() {
        @SuppressWarnings("unchecked")
        ListAdapter adapter = getAdapter();
        TextInputLayout textInputLayout = getTextInputLayout();
        if (adapter == null || textInputLayout == null) {
            return 0;
        }
        int width = 0;
        View itemView = null;
        int itemType = 0;
        // UNSPECIFIED lets each item report its natural width regardless of the field's size.
        final int widthMeasureSpec =
                MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.UNSPECIFIED);
        final int heightMeasureSpec =
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.UNSPECIFIED);
        // A negative selection, meaning none, starts the window at 0; pulling start back from end
        // keeps 15 items when the selection is near the end. Example: 10 items with nothing
        // selected give start 0, end 10, then start max(0, -5) = 0.
        int start = Math.max(0, popup.getSelectedItemPosition());
        final int end = Math.min(adapter.getCount(), start + 15);
        start = Math.max(0, end - 15);
        for (int i = start; i < end; i++) {
            int positionType = adapter.getItemViewType(i);
            // A view is reused only for items of the same view type, as the adapter's getView
            // expects.
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;
            }
            itemView = adapter.getView(i, itemView, textInputLayout);
            // Items returned without layout params get wrap-content params before measuring.
            if (itemView.getLayoutParams() == null) {
                itemView.setLayoutParams(
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            itemView.measure(widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, itemView.getMeasuredWidth());
        }
        // Add background padding to measured width
        Drawable popupBackground = popup.getBackground();
        if (popupBackground != null) {
            popupBackground.getPadding(paddingRect);
            width += paddingRect.left + paddingRect.right;
        }
        // Add end icon layout width
        return width + textInputLayout.getEndIconView().getMeasuredWidth();
    }

    /**
     * Sets the chosen item's text, as converted by convertSelectionToString, without starting a
     * filter. From API 17 setText with filter false does this; on older versions the adapter is
     * detached during setText and restored afterwards, so no filtering runs.
     */
    public final <T extends ListAdapter & Filterable> void replaceText(Object convertedText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            setText(convertSelectionToString(convertedText), false);
        } else {
            @SuppressWarnings("unchecked")
            T adapter = (T) getAdapter();
            setAdapter(null);
            setText(convertSelectionToString(convertedText));
            setAdapter(adapter);
        }
    }

    /**
     * When the enclosing layout's isProvidingHint() holds, its hint is reported instead of the field's own.
     */
    @Override
    public CharSequence getHint() {
        TextInputLayout textInputLayout = getTextInputLayout();
        if (textInputLayout != null && textInputLayout.isProvidingHint()) {
            return textInputLayout.getHint();
        }
        return super.getHint();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Give the view an empty hint when the surrounding layout provides the hint and the view has none.
        TextInputLayout textInputLayout = getTextInputLayout();
        // Applies only on devices ManufacturerUtils identifies as Meizu; super.getHint() is used
        // because this class's getHint would return the layout's hint.
        if (textInputLayout != null
                && textInputLayout.isProvidingHint()
                && super.getHint() == null
                && ManufacturerUtils.isMeizuDevice()) {
            setHint("");
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only an AT_MOST width is widened: the larger of the default and content widths, capped
        // at the spec size. Example: default 200, content 300 and limit 250 give 250.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            int width = Math.min(Math.max(getMeasuredWidth(), measureContentWidth()), MeasureSpec.getSize(widthMeasureSpec));
            setMeasuredDimension(width, getMeasuredHeight());
        }
    }

    @Override
    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        // The popup gets getAdapter() after the superclass stores the new adapter, so both
        // dropdowns show the same data.
        super.setAdapter(adapter);
        popup.setAdapter(getAdapter());
    }

    @Override
    public void showDropDown() {
        // With touch exploration on, the custom modal popup is shown instead of the superclass
        // dropdown.
        if (accessibilityManager != null && accessibilityManager.isTouchExplorationEnabled()) {
            popup.show();
        } else {
            super.showDropDown();
        }
    }
}
