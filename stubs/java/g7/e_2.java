package g7;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;

import k7.d_2;
import k7.k_2;

/**
 * Stand-in for the mobile ads SDK's native ad loader under its short name g7.e_2: an AdLoader, so
 * every load reports "no fill" to the listener. a_2 is its builder.
 */
public class e_2 extends AdLoader {
    e_2(AdListener listener) {
        super(listener);
    }

    public void a(f_2 request) {
        loadAd(request);
    }

    public static class a_2 extends AdLoader.Builder {
        public a_2(Context context, String adUnitId) {
            super(context, adUnitId);
        }

        /** No ad loads, so the loaded-ad listener is never called and not kept. */
        public a_2 e(k_2.a_2 adLoadedListener) {
            return this;
        }

        public a_2 f(c_2 listener) {
            withAdListener(listener);
            return this;
        }

        public a_2 g(d_2 options) {
            withNativeAdOptions(options);
            return this;
        }

        public e_2 a() {
            return new e_2(listener);
        }
    }
}
