package ads.core;

import android.os.RemoteException;

/** Stand-in for the ad SDK's rewarded ad load callback. */
public interface RewardedAdLoadCallback {
    void onAdLoaded() throws RemoteException;

    void onAdFailedToLoad(int errorCode) throws RemoteException;

    void onResponseInfo(ResponseInfoParcel responseInfo) throws RemoteException;
}
