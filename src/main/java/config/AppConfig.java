/*
 * Holds static state shared across the promo screens and a small HTTP client for the promo server.
 * Stored values live in the "app_config" SharedPreferences file. They are written with apply, so
 * each write returns at once and reaches disk later. The server address is read once from
 * resources and cached in baseUrl, and request builds every call URL from it. AppListLoader calls
 * request on a worker thread.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.data.TextHolder;

import connect.app.hdvideoplayer.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Shared settings of the promo screens: the network check, stored strings and flags, the two
 * promoted-app lists, the links the promo server sends, and that server's address.
 */
public class AppConfig {

    /**
     * The splash list (from AppListLoader).
     */
    public static ArrayList<TextHolder> appList = new ArrayList<>();
    /**
     * The exit list (from AppListHelper).
     */
    public static ArrayList<TextHolder> cachedApps = new ArrayList<>();
    /**
     * Link from the server's answer; it stays null until an answer carries a non-empty "ac_link".
     */
    public static String acLink;
    /**
     * Set the same way from a non-empty "privacy_link".
     */
    public static String privacyLink;
    /**
     * The promo server's base URL, ending in "/"; read from R.string.promo_server_url on first use.
     */
    public static String baseUrl;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service or no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // A key never written reads as an empty string.
        return prefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // A key never written reads as false.
        return prefs(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String serverUrl(Context context) {
        // The first call caches the resource value; later calls ignore the context.
        if (baseUrl == null) {
            baseUrl = context.getString(R.string.promo_server_url);
        }
        return baseUrl;
    }

    /**
     * Calls the promo server on the calling thread: a GET, or a POST of the body when there is
     * one. Returns the answer's text; any status but 200 is an IOException.
     */
    public static String request(Context context, String path, String body) throws IOException {
        // path is appended with no separator, so this relies on baseUrl ending in "/": "apps"
        // becomes the base followed by "apps".
        HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl(context) + path).openConnection();
        // Connecting and reading may each take up to ten seconds before an IOException is thrown.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (body != null) {
                // Enabling output makes HttpURLConnection send a POST instead of the default GET.
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // The status is checked before reading, since getInputStream throws for error
            // statuses.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + path);
            }
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    text.write(buffer, 0, n);
                }
            }
            // The bytes are collected whole and decoded once, so a multi-byte UTF-8 character
            // split across two reads still decodes correctly.
            return text.toString("UTF-8");
        } finally {
            // Runs whether the call succeeds or throws, so every connection is closed.
            connection.disconnect();
        }
    }
}
