/*
 * Static helpers that parse titles and extensions from paths or links, build a share intent and
 * check permissions. hasPermission depends on the context stored by init, so init must run before
 * it. The other methods need no stored state.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;

import media.MediaItem;

import java.io.File;
import java.util.Locale;

/**
 * Helpers about media files: titles, formats, sharing and permissions.
 */
public class MediaUtils {

    /**
     * The app's FileProvider (the package name plus ".provider").
     */
    private static final String AUTHORITY = "connect.app.hdvideoplayer.provider";

    /**
     * Null until init runs; hasPermission throws NullPointerException before then.
     */
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * The last path segment of a link without its extension, e.g. "clip" for
     * "http://host/videos/clip.mp4?x=1"; the link itself when it has no path.
     */
    public static String getTitle(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null) {
            return url;
        }
        int dot = name.lastIndexOf('.');
        // A dot at index 0, as in ".hidden", keeps the whole name, so such files never get an
        // empty title.
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * The file's extension in capitals, e.g. "MP4"; empty when it has none.
     */
    public static String getFormat(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // Locale.ROOT makes upper-casing the same whatever the device language. A name ending in a
        // dot, such as "clip.", also gives "" because nothing follows the dot.
        return dot < 0 ? "" : name.substring(dot + 1).toUpperCase(Locale.ROOT);
    }

    /**
     * A send intent for the video: a file goes out as a content URI of the app's FileProvider, a
     * link as it is.
     */
    public static Intent createShareIntent(Context context, MediaItem item) {
        String path = item.getPath();
        // Anything containing "://" is parsed as a link; everything else is treated as a file
        // path. getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // the provider shares.
        Uri uri = path.contains("://")
                ? Uri.parse(path)
                : FileProvider.getUriForFile(context, AUTHORITY, new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI without holding storage permission itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    public static boolean hasPermission(String permission) {
        return appContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when every permission asked for was granted.
     */
    public static boolean handlePermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        // An empty array, which Android gives when the request is interrupted, counts as not
        // granted. For {GRANTED, DENIED}, the loop returns false at the second entry.
        return grantResults.length > 0;
    }
}
