package ads.video;

/** Stand-in for the ad SDK's video controller, here only its lifecycle callbacks (told nothing unless overridden). */
public final class VideoControl {
    private VideoControl() {
    }

    public abstract static class LifecycleCallbacks {
        public void onVideoPlayed() {
        }

        public void onVideoPaused() {
        }

        public void onVideoEnded() {
        }
    }
}
