/*
 * Binder proxy for the rewarded ad load callback interface. Each method writes its arguments into
 * a parcel from obtainData and sends that parcel through transact with a fixed transaction code,
 * under the interface descriptor given to the superclass.
 */
package ads.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RewardedAdLoadCallbackProxy extends RemoteProxy implements RewardedAdLoadCallback {

    public RewardedAdLoadCallbackProxy(IBinder iBinder) {
        // The descriptor must match the one the receiving Binder stub expects for its calls to be
        // accepted.
        super(iBinder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdLoadCallback");
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(errorCode);
        // Codes 1, 2 and 3 identify the loaded, failed and response-info calls, and they must stay
        // in step with the receiving side.
        transact(2, data);
    }

    @Override
    public final void onAdLoaded() throws RemoteException {
        transact(1, obtainData());
    }

    @Override
    public final void onResponseInfo(ResponseInfoParcel responseInfo) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, responseInfo);
        transact(3, data);
    }
}
