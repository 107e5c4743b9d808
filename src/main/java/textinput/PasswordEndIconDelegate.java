/*
 * Turns a TextInputLayout's end icon into a show/hide password toggle. setUpEndIcon installs the
 * eye drawable and a click handler that switches the EditText's PasswordTransformationMethod on
 * and off, and registers two layout listeners. The checkable icon's checked state means the text
 * is shown; it is synced on attach and by the watcher before each text change. When the layout's
 * end icon changes away from the password toggle, the text is masked again and the watcher
 * removed.
 */
package textinput;

import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.R;
import com.google.android.material.internal.TextWatcherAdapter;
import com.google.android.material.textfield.TextInputLayout;

public class PasswordEndIconDelegate extends EndIconDelegate {

    /**
     * On attach, makes the icon visible and checkable and syncs its checked state with the current
     * masking.
     */
    public final TextInputLayout.OnEditTextAttachedListener onEditTextAttachedListener =
            new TextInputLayout.OnEditTextAttachedListener() {
                @Override
                public void onEditTextAttached(TextInputLayout textInputLayout) {
                    EditText editText = textInputLayout.getEditText();
                    textInputLayout.setEndIconVisible(true);
                    textInputLayout.setEndIconCheckable(true);
                    endIconView.setChecked(!hasPasswordTransformation());

                    // Removing before adding keeps a single watcher registered when the same
                    // EditText is attached more than once.
                    editText.removeTextChangedListener(textWatcher);
                    editText.addTextChangedListener(textWatcher);
                }
            };

    public final TextInputLayout.OnEndIconChangedListener onEndIconChangedListener =
            new TextInputLayout.OnEndIconChangedListener() {
                @Override
                public void onEndIconChanged(TextInputLayout textInputLayout, int previousIcon) {
                    EditText editText = textInputLayout.getEditText();
                    // Acts only when the icon being replaced was the password toggle, leaving the
                    // text masked.
                    if (editText != null && previousIcon == TextInputLayout.END_ICON_PASSWORD_TOGGLE) {
                        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        // The watcher removal is posted, so it runs later from the EditText's
                        // message queue rather than inside this call.
                        editText.post(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        editText.removeTextChangedListener(textWatcher);
                                    }
                                });
                    }
                }
            };

    public PasswordEndIconDelegate(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    /**
     * Keeps the icon's checked state in line with the masking whenever text is about to change.
     */
    public final TextWatcher textWatcher =
            new TextWatcherAdapter() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    endIconView.setChecked(!hasPasswordTransformation());
                }
            };

    /**
     * True when the input type's class and variation are one of the four password kinds. False for a
     * null EditText.
     */
    public static boolean hasPasswordInputType(EditText editText) {
        if (editText == null) {
            return false;
        }
        // Flag bits are masked off, so a password type with extra flags such as
        // TYPE_TEXT_FLAG_NO_SUGGESTIONS still matches.
        int type = editText.getInputType() & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
        return type == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                || type == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                || type == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
                || type == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    @Override
    public void setUpEndIcon() {
        textInputLayout.setEndIconDrawable(AppCompatResources.getDrawable(context, R.drawable.design_password_eye));
        textInputLayout.setEndIconContentDescription(
                textInputLayout.getResources().getText(R.string.password_toggle_content_description));
        textInputLayout.setEndIconOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EditText editText = textInputLayout.getEditText();
                        if (editText == null) {
                            return;
                        }

                        // Keep the cursor position across the transformation change.
                        int cursor = editText.getSelectionEnd();
                        // Each click flips between masked and plain text.
                        editText.setTransformationMethod(
                                hasPasswordTransformation() ? null : PasswordTransformationMethod.getInstance());
                        // getSelectionEnd is negative when the text has no selection, and then the
                        // cursor is left alone.
                        if (cursor >= 0) {
                            editText.setSelection(cursor);
                        }
                        // Refreshes the drawable state so the icon's checked look follows the new
                        // masking.
                        textInputLayout.refreshEndIconDrawableState();
                    }
                });

        textInputLayout.addOnEditTextAttachedListener(onEditTextAttachedListener);
        textInputLayout.addOnEndIconChangedListener(onEndIconChangedListener);

        // Mask the text when the attached EditText already has a password input type.
        EditText editText = textInputLayout.getEditText();
        // hasPasswordInputType returns false for a missing EditText, so the call below only runs
        // with one.
        if (hasPasswordInputType(editText)) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * True only when an EditText is attached and its transformation is a
     * PasswordTransformationMethod; the icon's checked state is its negation.
     */
    public final boolean hasPasswordTransformation() {
        EditText editText = textInputLayout.getEditText();
        return editText != null && (editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
