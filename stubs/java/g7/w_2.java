package g7;

import com.google.android.gms.ads.VideoOptions;

/**
 * Stand-in for the mobile ads SDK's video options under their short name g7.w_2 (a
 * VideoOptions); a_2 is the builder.
 */
public class w_2 extends VideoOptions {
    public static class a_2 {
        public w_2 a() {
            return new w_2();
        }
    }
}
