/*
 * Unlike AndroidX's abstract ActionBar, this class is concrete and forwards each call to a
 * framework bar.
 */
package androidx.appcompat.app;

/**
 * Stand-in for the AndroidX action bar that the app-compat activity (AppCompatActivity) gives;
 * hands on to the framework's action bar.
 */
public class ActionBar {
    private final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayShowTitleEnabled(boolean showTitle) {
        bar.setDisplayShowTitleEnabled(showTitle);
    }

    public void setDisplayHomeAsUpEnabled(boolean showUp) {
        bar.setDisplayHomeAsUpEnabled(showUp);
    }

    public void setHomeButtonEnabled(boolean enabled) {
        bar.setHomeButtonEnabled(enabled);
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }
}
