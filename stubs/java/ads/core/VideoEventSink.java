package ads.core;

import android.os.RemoteException;

/** Stand-in for the ad SDK's remote video lifecycle events. */
public interface VideoEventSink {
    void onVideoPlay() throws RemoteException;

    void onVideoPause() throws RemoteException;

    void onVideoEnd() throws RemoteException;
}
