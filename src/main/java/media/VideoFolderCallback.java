/*
 * Exactly one method is called per load: onLoaded with the videos, or onError with the failure.
 */
package media;

import java.util.ArrayList;

/**
 * Receives the result of {@link VideoFolderLoader#load}, on the main thread.
 */
public interface VideoFolderCallback {

    void onLoaded(ArrayList<MediaItem> videos);

    void onError(Exception e);
}
