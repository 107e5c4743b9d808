/*
 * Checks value behaviour of small ad types: a parcel round trip and equality for CommentFrame,
 * element-wise equality and copying for ElementArray, and the answers of AdRequestConfig's
 * dynamicMethod.
 */
package ads.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValuesTest {

    @Test
    public void commentFrameComesBackFromItsParcelEqual() {
        CommentFrame frame = new CommentFrame("eng", "note", "hello");
        Parcel parcel = Parcel.obtain();
        frame.writeToParcel(parcel, 0);
        // The parcel must be rewound to 0 before reading, or createFromParcel would start at the
        // end of the written data.
        parcel.setDataPosition(0);
        CommentFrame back = CommentFrame.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("note", back.description);
        assertEquals(frame, back);
        assertEquals(frame.hashCode(), back.hashCode());
        assertNotEquals(frame, new CommentFrame("eng", "other", "hello"));
        // Equality includes the language, and a null language does not match a set one.
        assertNotEquals(frame, new CommentFrame(null, "note", "hello"));
    }

    @Test
    public void elementArraysAreEqualByTheirElementsInOrder() {
        ArrayElement a = new ArrayElement() { };
        ArrayElement b = new ArrayElement() { };
        ElementArray array = new ElementArray(a, b);

        assertEquals(array, new ElementArray(a, b));
        assertEquals(array.hashCode(), new ElementArray(a, b).hashCode());
        // Order matters, so the same elements swapped are not equal.
        assertNotEquals(array, new ElementArray(b, a));
        assertEquals(2, array.length);
        assertEquals(b, array.get(1));
        ArrayElement[] copy = array.copyElements();
        // copyElements returns a new array holding the same elements in the same order.
        assertNotSame(array.elements, copy);
        assertArrayEquals(array.elements, copy);
    }

    @Test
    public void requestConfigAnswersItsMessageMethods() {
        AdRequestConfig config = AdRequestConfig.getDefaultInstance();

        assertEquals(config, config.dynamicMethod(4, null, null));
        // Code 1 builds a new message instead of returning the default instance.
        assertNotSame(config, config.dynamicMethod(1, null, null));
        assertEquals(AdRequestConfig.Builder.class, config.dynamicMethod(2, null, null).getClass());
        Object parser = config.dynamicMethod(5, null, null);
        // The parser code returns the same object on each call.
        assertEquals(parser, config.dynamicMethod(5, null, null));
        assertEquals((byte) 1, config.dynamicMethod(6, null, null));
    }
}
