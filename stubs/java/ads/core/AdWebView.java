package ads.core;

/** Stand-in for the ad SDK's ad web view, as its message handlers see it. */
public interface AdWebView extends AdViewContext, AdInfoHolder {
    Configuration getConfiguration();

    final class Configuration {
        public final boolean recordsClicks;

        public Configuration(boolean recordsClicks) {
            this.recordsClicks = recordsClicks;
        }
    }
}
