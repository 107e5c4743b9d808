/*
 * Binder stub for the IAdMetadataListener descriptor: e9 returns the local tw2 when the binder
 * lives in this process, otherwise wraps it in vw2, and null in gives null out.
 */
package k8;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class sw2 extends ef2 implements tw2 {
    public sw2() {
        super("com.google.android.gms.ads.internal.client.IAdMetadataListener");
    }

    public static tw2 e9(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdMetadataListener");
        if (iface instanceof tw2) {
            return (tw2) iface;
        }
        return new vw2(binder);
    }

    @Override
    public final boolean d9(int code, Parcel data, Parcel reply, int flags) {
        // Only transaction code 1 is handled, by calling H0 and writing a no-exception reply; any
        // other code returns false.
        if (code != 1) {
            return false;
        }
        H0();
        reply.writeNoException();
        return true;
    }
}
