package k7;

import com.google.android.gms.ads.formats.NativeAdOptions;

import g7.w_2;

/**
 * Stand-in for the mobile ads SDK's native ad options under their short name k7.d_2 (a
 * NativeAdOptions); a_2 is the builder (h video options, a build).
 */
public class d_2 extends NativeAdOptions {
    public static class a_2 {
        public a_2 h(w_2 videoOptions) {
            return this;
        }

        public d_2 a() {
            return new d_2();
        }
    }
}
