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
    public final void handle(Object obj, Map map) {
        UrlRouter urlRouter = this.router;
        ClickRecorder recorder = this.clickRecorder;
        AdWebView adWebView = (AdWebView) obj;
        String str = (String) map.get("");
        if (str == null) {
            AdLogger.warn("URL missing from click GMSG.");
            return;
        }
        String clickUrl = ClickUrlHelper.prepareUrl((AdViewContext) adWebView, str);
        if (!adWebView.getConfiguration().recordsClicks) {
            urlRouter.route(clickUrl);
            return;
        }
        // Record the click instead of opening the URL directly.
        long timestamp = AdServices.getClock().currentTimeMillis();
        String adId = ((AdInfoHolder) adWebView).getAdInfo().id;
        AdServices.getUtils();
        recorder.record(new ClickRecord(timestamp, adId, clickUrl, DeviceUtils.isOnline(((AdViewContext) adWebView).getContext()) ? ClickTypes.ONLINE : ClickTypes.OFFLINE));
    }
}
