package ads.core;

/** Stand-in for the ad SDK's holder of the ad's info. */
public interface AdInfoHolder {
    AdInfo getAdInfo();

    final class AdInfo {
        public final String id;

        public AdInfo(String id) {
            this.id = id;
        }
    }
}
