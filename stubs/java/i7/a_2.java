package i7;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

import g7.f_2;
import g7.m_2;
import g7.o_2;

/**
 * Stand-in for the mobile ads SDK's app-open ad (AppOpenAd), called i7.a_2 here, with its load
 * callback a_3 (e loaded, d failed). No ad is served: every load reports a "no fill" error to the
 * callback, posted on the main looper, so no instance ever exists and b (show) is abstract.
 */
public abstract class a_2 {
    public static void a(Context context, String adUnitId, f_2 request, int orientation, a_3 callback) {
        new Handler(Looper.getMainLooper()).post(
                () -> callback.d(new o_2(AdRequest.ERROR_CODE_NO_FILL, "No fill.")));
    }

    public abstract void b(Activity activity, m_2 callback);

    public abstract static class a_3 {
        public abstract void e(a_2 ad);

        public abstract void d(o_2 error);
    }
}
