/*
 * Both the splash and the exit lists come from one "apps" call to the promo server. They differ
 * only in the preference key the answer is cached under. fetch runs the call on its own thread and
 * falls back to the cached answer if the call fails. It then turns the answer into TextHolder rows
 * through readList and parseApps, and posts them to the main thread. readList also updates
 * AppConfig's static links as a side effect.
 */
package applist;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.data.TextHolder;

import config.AppConfig;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The splash screens' promoted-app list: fetched from the promo server, its raw JSON stored as
 * "splash_json", its "data" parsed into rows.
 */
public class AppListLoader {

    public interface AppListListener {
        void onAppListLoaded(ArrayList<TextHolder> list);
    }

    /**
     * The folder list's name for the same listener.
     */
    public interface LoadCallback extends AppListListener {
    }

    /**
     * Fetches the list off the main thread and hands it to the screen on the main thread.
     */
    public <S extends Context & AppListListener> void loadApps(S screen) {
        fetch(screen, "splash_json", screen::onAppListLoaded);
    }

    /**
     * One row per app object: its name, its store link ("market://details?id=" and the
     * package), its icon URL (resolved against the server's address) and its description.
     */
    public ArrayList<TextHolder> parseApps(Context context, JSONArray data) {
        ArrayList<TextHolder> rows = new ArrayList<>();
        // Example for resolve: with a base ending in "/promo/", an icon "img/a.png" becomes that
        // base followed by "img/a.png". An icon given as a full URL is used unchanged.
        URI base = URI.create(AppConfig.serverUrl(context));
        for (int i = 0; i < data.length(); i++) {
            JSONObject app = data.optJSONObject(i);
            // Entries that are not JSON objects are skipped, so the row count can be lower than
            // data.length().
            if (app == null) {
                continue;
            }
            TextHolder row = new TextHolder();
            row.setName(app.optString("name"));
            row.setStoreLink("market://details?id=" + app.optString("package"));
            row.setIconUrl(base.resolve(app.optString("icon")).toString());
            row.setDescription(app.optString("description"));
            rows.add(row);
        }
        return rows;
    }

    /**
     * GETs "apps" from the promo server and stores the answer under key. When the server can't
     * be reached, the answer stored before stands in. Either is read into rows and handed on, on
     * the main thread.
     */
    static void fetch(Context context, String key, Consumer<ArrayList<TextHolder>> done) {
        // The worker thread uses only the application context.
        Context app = context.getApplicationContext();
        // Built on the calling thread but bound to the main looper, so the result reaches done on
        // the main thread whatever thread called fetch.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String json;
            try {
                json = AppConfig.request(app, "apps", null);
                // Only a successful answer replaces the cache, so a failed call never erases the
                // last good list.
                AppConfig.putString(app, key, json);
            } catch (IOException e) {
                // When nothing has been cached yet, the stored value is not JSON, and readList
                // gives an empty list.
                json = AppConfig.getString(app, key);
            }
            ArrayList<TextHolder> list = readList(app, json);
            // done is always called exactly once, possibly with an empty list.
            main.post(() -> done.accept(list));
        }).start();
    }

    /**
     * Reads a whole answer: takes its non-empty links into AppConfig and parses its "data"; an
     * answer that is not JSON or has no "data" gives no rows.
     */
    static ArrayList<TextHolder> readList(Context context, String json) {
        try {
            JSONObject answer = new JSONObject(json);
            // Each link is taken only when present and non-empty, so an answer without it keeps
            // the earlier value.
            if (!TextUtils.isEmpty(answer.optString("ac_link"))) {
                AppConfig.acLink = answer.optString("ac_link");
            }
            if (!TextUtils.isEmpty(answer.optString("privacy_link"))) {
                AppConfig.privacyLink = answer.optString("privacy_link");
            }
            // A missing or non-array "data" throws JSONException, which gives no rows; the links
            // read above stay updated.
            return new AppListLoader().parseApps(context, answer.getJSONArray("data"));
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }
}
