/*
 * Loads the exit screens' app list through AppListLoader's shared fetch and records its size.
 */
package applist;

import android.content.Context;

import app.data.TextHolder;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * The exit screens' promoted-app list: fetched from the promo server, its raw JSON stored as
 * "exit_json".
 */
public class AppListHelper {

    /**
     * How many apps the last list held.
     */
    public static int count;

    /**
     * Implemented by the screen that shows the list; it is called on the main thread.
     */
    public interface AppListCallback {
        void onAppsLoaded(ArrayList<TextHolder> list);
    }

    /**
     * Fetches the list off the main thread and hands it to the screen on the main thread.
     */
    public <S extends Context & AppListCallback> void requestApps(S screen) {
        AppListLoader.fetch(screen, "exit_json", list -> {
            // Written on the main thread before the screen gets the list, so the screen can
            // already read it.
            count = list.size();
            screen.onAppsLoaded(list);
        });
    }

    public ArrayList<TextHolder> parseApps(Context context, JSONArray data) {
        // Uses the same parsing as the splash list, so both lists share one row format.
        return new AppListLoader().parseApps(context, data);
    }
}
