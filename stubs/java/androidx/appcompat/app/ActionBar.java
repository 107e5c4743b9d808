package androidx.appcompat.app;

/**
 * Stand-in for the AndroidX action bar that the app-compat activity (h.e_2) gives; hands on to the
 * framework's action bar. The short names, as their callers use them: r shows the title, s shows
 * the up button, v enables the home button, x sets the title.
 */
public class ActionBar {
    private final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void r(boolean showTitle) {
        bar.setDisplayShowTitleEnabled(showTitle);
    }

    public void s(boolean showUp) {
        bar.setDisplayHomeAsUpEnabled(showUp);
    }

    public void v(boolean enabled) {
        bar.setHomeButtonEnabled(enabled);
    }

    public void x(CharSequence title) {
        bar.setTitle(title);
    }
}
