/*
 * Handles a click message from an ad web view. It reads the target URL from the message parameters
 * and prepares it with ClickUrlHelper. It then either routes the URL straight away or, when the
 * view's configuration records clicks, stores a ClickRecord with the time, ad id, URL and
 * connectivity type.
 */
package ads.core;

import java.util.Map;

import ads.runtime.AdServices;
import ads.util.DeviceUtils;

public final class ClickGmsgHandler implements GmsgHandler {
    public final UrlRouter router;
    public final ClickRecorder clickRecorder;

    public ClickGmsgHandler(UrlRouter urlRouter, ClickRecorder recorder) {
        this.router = urlRouter;
        this.clickRecorder = recorder;
    }

    @Override
    public final void handle(Object view, Map params) {
        // The view must be an AdWebView, or this cast throws ClassCastException.
        AdWebView adWebView = (AdWebView) view;
        String url = (String) params.get("");
        // A missing URL ends handling after a warning, and nothing is routed or recorded.
        if (url == null) {
            AdLogger.warn("URL missing from click GMSG.");
            return;
        }
        String clickUrl = ClickUrlHelper.prepareUrl(adWebView, url);
        if (!adWebView.getConfiguration().recordsClicks) {
            this.router.route(clickUrl);
            return;
        }
        // Record the click instead of opening the URL directly.
        long timestamp = AdServices.getClock().currentTimeMillis();
        String adId = adWebView.getAdInfo().id;
        AdServices.getUtils();
        // Connectivity is sampled at click time, so the record is tagged ONLINE or OFFLINE by the
        // device's state at that moment.
        this.clickRecorder.record(new ClickRecord(timestamp, adId, clickUrl, DeviceUtils.isOnline(adWebView.getContext()) ? ClickTypes.ONLINE : ClickTypes.OFFLINE));
    }
}
