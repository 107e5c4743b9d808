/*
 * Unlike AndroidX's toggle, whose icon animates between a hamburger and an arrow, the icon here is
 * one fixed bar drawable. Its toggle also opens or closes the start drawer without regard to the
 * drawer's lock mode.
 */
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Stand-in for the AndroidX drawer toggle: the toolbar's navigation button opens and closes the
 * start drawer, and syncState sets the button's icon (a plain bar) and its description from the
 * drawer's state.
 */
public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    private final Activity activity;
    private final DrawerLayout drawerLayout;
    private final Toolbar toolbar;
    private final int openDescription;
    private final int closeDescription;
    private final GradientDrawable icon = new GradientDrawable();

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                                 int openDescription, int closeDescription) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.openDescription = openDescription;
        this.closeDescription = closeDescription;
        float density = activity.getResources().getDisplayMetrics().density;
        icon.setColor(0xFFFFFFFF);
        icon.setSize((int) (18 * density), (int) (12 * density));
        toolbar.setNavigationOnClickListener(v -> toggle());
    }

    public void syncState() {
        boolean open = drawerLayout.isDrawerOpen(GravityCompat.START);
        toolbar.setNavigationIcon(icon);
        toolbar.setNavigationContentDescription(
                activity.getString(open ? closeDescription : openDescription));
    }

    /** The home item toggles the drawer. */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null && item.getItemId() == android.R.id.home) {
            toggle();
            return true;
        }
        return false;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        syncState();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        syncState();
    }

    private void toggle() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }
}
