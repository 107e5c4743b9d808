package k8;

import android.os.IBinder;
import android.os.RemoteException;

import ads.core.AdLogger;
import ads.core.RemoteProxy;

/** Stand-in for the ad SDK's ad metadata listener proxy: calls a remote listener through its binder. */
public final class vw2 extends RemoteProxy implements tw2 {
    public vw2(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IAdMetadataListener");
    }

    @Override
    public void H0() {
        try {
            transact(1, obtainData());
        } catch (RemoteException e) {
            AdLogger.error("Remote ad metadata listener failed", e);
        }
    }
}
