package ads.core;

/** Stand-in for the ad SDK's recorded click. */
public final class ClickRecord {
    public final long timestamp;
    public final String adId;
    public final String url;
    public final ClickTypes type;

    public ClickRecord(long timestamp, String adId, String url, ClickTypes type) {
        this.timestamp = timestamp;
        this.adId = adId;
        this.url = url;
        this.type = type;
    }
}
