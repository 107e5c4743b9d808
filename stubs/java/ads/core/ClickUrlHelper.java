package ads.core;

/** Stand-in for the ad SDK's click URL helper (no click signals here: the URL is kept as it is). */
public final class ClickUrlHelper {
    private ClickUrlHelper() {
    }

    public static String prepareUrl(AdViewContext view, String url) {
        return url;
    }
}
