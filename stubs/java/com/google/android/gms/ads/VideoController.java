package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK's video controller of a native ad (VideoController). Only a
 * loaded ad hands one out, and the stand-in loaders load none, so it is left abstract.
 */
public abstract class VideoController {
    public abstract void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks);

    public abstract boolean hasVideoContent();

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
