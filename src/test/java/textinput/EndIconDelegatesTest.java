/*
 * Exercises the password and clear end-icon delegates on a TextInputLayout that holds one
 * EditText. setUp makes that EditText a text password field with no transformation, so each test
 * starts unmasked. The tests check that setting up the password icon masks the text, and that each
 * click toggles both the masking and the icon's checked state without moving the cursor. They also
 * check which input types count as passwords, how the delegate answers its end-icon-changed
 * listener, and that setting up the clear icon removes the password icon.
 */
package textinput;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EndIconDelegatesTest {
    private Context context;
    private TextInputLayout layout;
    private EditText editText;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        layout = new TextInputLayout(context, null);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Removing the transformation means any masking seen later comes from the delegate and not
        // from the password input type.
        editText.setTransformationMethod(null);
        layout.addView(editText);
    }

    /**
     * Masking is judged only by the transformation method being a PasswordTransformationMethod, so
     * a null method counts as visible text.
     */
    private static boolean masked(EditText editText) {
        return editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }

    @Test
    public void passwordIconMasksAPasswordFieldThenTogglesKeepingTheCursor() {
        new PasswordEndIconDelegate(layout).setUpEndIcon();
        CheckableImageButton icon = layout.getEndIconView();
        assertTrue(masked(editText));
        assertEquals(View.VISIBLE, icon.getVisibility());

        editText.setText("secret");
        // The cursor is put at 4 inside the six-letter text, so both toggles below can be checked
        // to leave it at 4.
        editText.setSelection(4);
        assertFalse(icon.isChecked());

        icon.performClick();
        assertFalse(masked(editText));
        assertTrue(icon.isChecked());
        assertEquals(4, editText.getSelectionEnd());

        icon.performClick();
        assertTrue(masked(editText));
        assertFalse(icon.isChecked());
        assertEquals(4, editText.getSelectionEnd());
    }

    @Test
    public void passwordInputTypesAreKnownByClassAndVariation() {
        // The multi-line entry shows that extra flags beside the class and variation must not stop
        // a type from counting as a password.
        int[] passwords = {
            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD,
            InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD,
            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_FLAG_MULTI_LINE,
        };
        for (int type : passwords) {
            editText.setInputType(type);
            assertTrue(PasswordEndIconDelegate.hasPasswordInputType(editText));
        }
        // The last entry has the text password variation bits under the number class and must not
        // count, so the class and variation have to be judged together.
        int[] others = {
            InputType.TYPE_CLASS_TEXT,
            InputType.TYPE_CLASS_NUMBER,
            InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_VARIATION_PASSWORD,
        };
        for (int type : others) {
            editText.setInputType(type);
            assertFalse(PasswordEndIconDelegate.hasPasswordInputType(editText));
        }
        // A null EditText is expected to give false rather than throw.
        assertFalse(PasswordEndIconDelegate.hasPasswordInputType(null));
    }

    @Test
    public void leavingThePasswordIconMasksTheTextAndStopsTheWatcher() {
        // This test puts the layout in a started activity's content view before it idles the main
        // looper below.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(layout);
        PasswordEndIconDelegate delegate = new PasswordEndIconDelegate(layout);
        delegate.setUpEndIcon();
        layout.getEndIconView().performClick();
        assertFalse(masked(editText));

        // Calling the listener with 0 leaves the text unmasked; calling it with 1 and then idling
        // the main looper masks it again.
        delegate.onEndIconChangedListener.onEndIconChanged(layout, 0);
        assertFalse(masked(editText));

        delegate.onEndIconChangedListener.onEndIconChanged(layout, 1);
        ShadowLooper.idleMainLooper();
        assertTrue(masked(editText));
        // After the switch away, checking the icon by hand and then typing leaves it checked, so
        // text changes no longer reset the checked state.
        layout.getEndIconView().setChecked(true);
        editText.setText("typed");
        assertTrue(layout.getEndIconView().isChecked());
    }

    @Test
    public void clearIconTakesThePasswordIconAway() {
        new PasswordEndIconDelegate(layout).setUpEndIcon();
        new ClearEndIconDelegate(layout).setUpEndIcon();
        CheckableImageButton icon = layout.getEndIconView();

        // After the clear delegate is set up, the icon keeps no drawable or description from the
        // password delegate, and a click no longer unmasks the text.
        assertNull(icon.getDrawable());
        assertNull(icon.getContentDescription());
        icon.performClick();
        assertTrue(masked(editText));
    }
}
