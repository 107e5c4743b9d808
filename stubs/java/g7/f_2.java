package g7;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the mobile ads SDK's ad request under its short name g7.f_2 (an AdRequest); a_2
 * is its builder.
 */
public class f_2 extends AdRequest {
    public static class a_2 {
        public f_2 d() {
            return new f_2();
        }
    }
}
