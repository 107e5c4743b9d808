/*
 * Runs a MediaStore video query on a new thread for each load. It posts the result, or the
 * exception, back to the main thread through a Handler on the main looper.
 */
package media;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * Finds the device's videos through MediaStore, off the main thread.
 */
public class VideoFolderLoader {

    private final Context context;

    public VideoFolderLoader(Context context) {
        // Keeps the application context, so the loader and its thread hold no activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Queries on a worker thread and hands the videos, or the failure, to the callback on the main
     * thread.
     */
    public void load(VideoFolderCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                ArrayList<MediaItem> videos = query();
                main.post(() -> callback.onLoaded(videos));
            } catch (Exception e) {
                main.post(() -> callback.onError(e));
            }
        }).start();
    }

    private ArrayList<MediaItem> query() {
        ArrayList<MediaItem> videos = new ArrayList<>();
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE};
        try (Cursor cursor = context.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null)) {
            // A null cursor yields an empty list instead of an error.
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows without a file path are skipped.
                if (path != null) {
                    videos.add(new MediaItem(path, cursor.getLong(1)));
                }
            }
        }
        return videos;
    }
}
