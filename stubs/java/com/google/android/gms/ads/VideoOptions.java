package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK's video options for native ads (VideoOptions) and their
 * builder.
 */
public class VideoOptions {
    protected VideoOptions() {
    }

    public static class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
