/*
 * Checks two behaviours of DropdownAutoCompleteTextView under Robolectric. First, picking a row in
 * the field's own popup copies that row's text into the field, reports the row's position to the
 * item-click listener and closes the popup. Second, an inputType of none leaves the field with no
 * key listener, and a TextInputLayout parent passes its hint on to a field added to it.
 */
package textinput;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityManager;
import android.widget.ArrayAdapter;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAccessibilityManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DropdownAutoCompleteTextViewTest {

    @Test
    public void choosingAnItemInItsOwnPopupReplacesTheTextAndTellsTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowAccessibilityManager accessibility = Shadow.extract(
                activity.getSystemService(Context.ACCESSIBILITY_SERVICE));
        // Touch exploration is switched on through the Robolectric shadow before the field is
        // built, so the field is created and its popup shown in that accessibility state.
        accessibility.setTouchExplorationEnabled(true);
        DropdownAutoCompleteTextView field = new DropdownAutoCompleteTextView(activity, null);
        activity.setContentView(field);
        field.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                new String[] {"apple", "apricot", "banana"}));
        List<Integer> clicked = new ArrayList<>();
        field.setOnItemClickListener((parent, view, position, id) -> clicked.add(position));

        field.showDropDown();
        // Idling the main looper runs the work posted by showDropDown, so the popup is showing
        // when the assertion below checks it.
        ShadowLooper.idleMainLooper();
        assertTrue(field.popup.isShowing());
        // Row 1 of apple, apricot, banana is apricot, which gives the expected text and the single
        // recorded position 1.
        field.popup.performItemClick(1);

        assertEquals("apricot", field.getText().toString());
        assertEquals(List.of(1), clicked);
        assertFalse(field.popup.isShowing());
    }

    @Test
    public void noInputTypeDropsTypingAndTheLayoutGivesTheHint() {
        Context context = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet noInput = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.inputType, "none").build();
        DropdownAutoCompleteTextView field = new DropdownAutoCompleteTextView(context, noInput);
        assertNull(field.getKeyListener());

        // The hint is set only on the layout; after addView the test expects the field's own
        // getHint to return Fruit.
        AttributeSet hinted = Robolectric.buildAttributeSet().addAttribute(android.R.attr.hint, "Fruit").build();
        TextInputLayout layout = new TextInputLayout(context, hinted);
        DropdownAutoCompleteTextView inLayout = new DropdownAutoCompleteTextView(context, null);
        layout.addView(inLayout);
        assertEquals("Fruit", inLayout.getHint().toString());
    }
}
