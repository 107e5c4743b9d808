package ads.core;

/** Stand-in for the ad SDK's click recorder. */
public interface ClickRecorder {
    void record(ClickRecord click);
}
