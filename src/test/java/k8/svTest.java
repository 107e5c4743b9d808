/*
 * Two tests that go only through public calls. The first checks which getters of an sv built from
 * a tv, an f20 and a bm0 return one kept object and which return new ones. The second checks how
 * an sw2 subclass answers parceled calls, what e9 returns, and that a vw2 reaches the stub.
 */
package k8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Parcel;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class svTest {

    @Test
    public void componentWiresItsProvidersAndKeepsScopedValues() {
        Context context = RuntimeEnvironment.getApplication();
        sv component = new sv(new tv(context), new f20(), new bm0(new View(context)));

        // assertSame means these getters return the same object on every call, while f yields a
        // new object each time. g, n and k are only checked to be non-null.
        assertSame(component.a(), component.a());
        assertSame(component.b(), component.b());
        assertSame(component.c(), component.c());
        assertSame(component.h(), component.h());
        assertSame(component.m(), component.m());
        assertNotSame(component.f(), component.f());
        assertNotNull(component.g());
        assertNotNull(component.n());
        assertNotNull(component.k());
        assertSame(component.j(), component.j());
        assertSame(component.l(), component.l());
    }

    @Test
    public void metadataListenerStubAnswersOnlyItsOneCall() {
        // told counts calls to the overridden H0. It is an array so that the anonymous class can
        // change it.
        int[] told = new int[1];
        sw2 stub = new sw2() {
            @Override
            public void H0() {
                told[0]++;
            }
        };
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // d9 returns false for code 2 and leaves H0 uncalled. Code 1 returns true and calls H0
        // once, with the empty parcels as data and reply.
        assertFalse(stub.d9(2, data, reply, 0));
        assertTrue(stub.d9(1, data, reply, 0));
        assertEquals(1, told[0]);

        // e9 maps null to null, returns the stub itself unchanged, and gives a vw2 for a plain
        // Binder.
        assertNull(sw2.e9(null));
        assertSame(stub, sw2.e9(stub));
        tw2 remote = sw2.e9(new android.os.Binder());
        assertTrue(remote instanceof vw2);
        // A vw2 built around the stub reaches its H0, raising the count to 2.
        new vw2(stub).H0();
        assertEquals(2, told[0]);
        data.recycle();
        reply.recycle();
    }
}
