package ads.core;

import android.os.RemoteException;

/** Stand-in for the ad SDK's video controller source. */
public interface VideoControllerSource {
    VideoEventSink getVideoEventSink() throws RemoteException;
}
