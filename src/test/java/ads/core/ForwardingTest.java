/*
 * Robolectric tests for the ad forwarding classes in this package: click handling, a callback
 * observer, a binder proxy, a video listener and injection providers. The calls list collects what
 * each callback or fake binder saw, in order, and each test compares it with the expected
 * sequence. JUnit makes a new instance per test, so calls always starts empty.
 */
package ads.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowConnectivityManager;

@RunWith(RobolectricTestRunner.class)
public class ForwardingTest {
    private final List<String> calls = new ArrayList<>();

    /**
     * A stub ad web view whose configuration says whether clicks are recorded. It has a fixed ad
     * id and uses the Robolectric application as its context.
     */
    private AdWebView webView(boolean recordsClicks) {
        return new AdWebView() {
            @Override
            public Configuration getConfiguration() {
                return new Configuration(recordsClicks);
            }

            @Override
            public Context getContext() {
                return RuntimeEnvironment.getApplication();
            }

            @Override
            public AdInfo getAdInfo() {
                return new AdInfo("ad-7");
            }
        };
    }

    @Test
    public void clickHandlerRoutesTheUrlOrRecordsTheClick() {
        List<ClickRecord> records = new ArrayList<>();
        // The first callback receives routed URLs; the second receives click records.
        ClickGmsgHandler handler = new ClickGmsgHandler(url -> calls.add(url), records::add);
        Map<String, String> params = new HashMap<>();

        // With no URL parameter, the handler neither routes nor records.
        handler.handle(webView(false), params);
        assertTrue(calls.isEmpty());
        assertTrue(records.isEmpty());

        params.put("", "https://example.test/c");
        // A click is routed when the configuration does not record clicks.
        handler.handle(webView(false), params);
        assertEquals(List.of("https://example.test/c"), calls);

        long before = System.currentTimeMillis();
        // Recorded clicks are not routed, which is why calls still holds only one entry further
        // down.
        handler.handle(webView(true), params);
        // Clearing the active network through the shadow makes the next record an offline one.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        ((ShadowConnectivityManager) Shadow.extract(manager)).setActiveNetworkInfo(null);
        handler.handle(webView(true), params);

        assertEquals(1, calls.size());
        assertEquals(2, records.size());
        ClickRecord online = records.get(0);
        assertEquals("ad-7", online.adId);
        assertEquals("https://example.test/c", online.url);
        assertEquals(ClickTypes.ONLINE, online.type);
        // The timestamp is taken while the click is handled, so it is at least the time read just
        // before.
        assertTrue(online.timestamp >= before);
        assertEquals(ClickTypes.OFFLINE, records.get(1).type);
    }

    @Test
    public void callbackObserverHandsOnSuccessAndFailure() {
        CallbackObserver observer = new CallbackObserver(new CallbackOwner(),
                result -> calls.add("ok " + result), () -> calls.add("failed"));
        observer.onSuccess("r");
        observer.onError(new IllegalStateException());
        assertEquals(List.of("ok r", "failed"), calls);
    }

    @Test
    public void rewardedLoadProxyWritesEachCallToTheBinder() throws RemoteException {
        String descriptor = "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdLoadCallback";
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Fails the transaction unless the proxy wrote the expected interface token first.
                data.enforceInterface(descriptor);
                // Records the transaction code, plus the first int of the payload for every code
                // except 1.
                calls.add(code + (code == 1 ? "" : ":" + data.readInt()));
                reply.writeNoException();
                return true;
            }
        };
        RewardedAdLoadCallbackProxy proxy = new RewardedAdLoadCallbackProxy(remote);
        proxy.onAdLoaded();
        proxy.onAdFailedToLoad(3);
        proxy.onResponseInfo(null);
        proxy.onResponseInfo(new ResponseInfoParcel());
        // onAdLoaded sends code 1 with no payload, and onAdFailedToLoad sends code 2 with the
        // error code. onResponseInfo sends code 3 with a presence flag: 0 for null and 1 when a
        // parcel is given.
        assertEquals(List.of("1", "2:3", "3:0", "3:1"), calls);
    }

    @Test
    public void videoListenerHandsEventsToTheControllerWhenThereIsOne() {
        VideoEventSink sink = new VideoEventSink() {
            @Override
            public void onVideoPlay() {
                calls.add("play");
            }

            @Override
            public void onVideoPause() throws RemoteException {
                throw new RemoteException("gone");
            }

            @Override
            public void onVideoEnd() {
                calls.add("end");
            }
        };
        // The listener's supplier yields a controller, which yields the sink, and each event goes
        // to the matching sink method.
        new VideoLifecycleListener(() -> () -> sink).onVideoPlayed();
        // The sink's RemoteException on pause is caught, so nothing is recorded and the test
        // carries on.
        new VideoLifecycleListener(() -> () -> sink).onVideoPaused();
        new VideoLifecycleListener(() -> () -> sink).onVideoEnded();
        // With no controller, the event is dropped.
        new VideoLifecycleListener(() -> null).onVideoPlayed();
        // A RemoteException raised while getting the sink is swallowed as well.
        new VideoLifecycleListener(() -> () -> {
            throw new RemoteException("no controller");
        }).onVideoEnded();
        assertEquals(List.of("play", "end"), calls);
        assertNull(VideoLifecycleListener.getVideoController(() -> null));
    }

    @Test
    public void providersGiveTheRendererTheThreadFactoryAndTheTokens() throws Exception {
        ads.util.AdRenderer renderer = new ads.util.AdRenderer() { };
        // The factory returns whatever the module's supplier gives.
        assertSame(renderer, ModuleProviderFactory.create(new RendererModule(), () -> () -> renderer).get());
        NullPointerException noRenderer = assertThrows(NullPointerException.class,
                () -> ModuleProviderFactory.create(new RendererModule(), () -> () -> null).get());
        assertEquals("Cannot return null from a non-@Nullable @Provides method", noRenderer.getMessage());
        // create returns one shared provider.
        assertSame(ThreadFactoryProvider.create(), ThreadFactoryProvider.create());
        assertTrue(ThreadFactoryProvider.create().get() instanceof java.util.concurrent.ThreadFactory);

        AdvertisingInfoProvider info = new AdvertisingInfoProvider();
        Context context = RuntimeEnvironment.getApplication();
        // The SDK package token is the package name passed in.
        assertEquals("app.pkg", info.getSdkPackageToken("app.pkg", null, 0).get());
        assertNull(info.getNullToken(context, 0).get());
        // The advertising info future is not complete straight after the call.
        assertFalse(info.getAdvertisingInfo(context, 0).isDone());
    }
}
