/*
 * Turns a flat video list into folders in one pass, keyed by each file's parent path.
 */
package folder;

import media.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Groups videos by the folder that holds them.
 */
public class FolderBuilder {

    /**
     * One folder per parent directory, in the order the folders are first met; each keeps its
     * videos in the given order.
     */
    public static ArrayList<Folder> build(ArrayList<MediaItem> videos) {
        // Insertion order keeps the folders in first-met order. Example: a/x, b/y and a/z give
        // folder a with x and z, then folder b with y.
        LinkedHashMap<String, Folder> folders = new LinkedHashMap<>();
        for (MediaItem video : videos) {
            File dir = new File(video.getPath()).getParentFile();
            // A path with no parent directory is grouped under the empty key.
            String path = dir == null ? "" : dir.getPath();
            Folder folder = folders.get(path);
            if (folder == null) {
                // The folder is named after the first video's folder name. Two folders with the
                // same name in different places stay separate, because the key is the full path.
                folder = new Folder(video.getFolderName(), path);
                folders.put(path, folder);
            }
            folder.getVideos().add(video);
        }
        return new ArrayList<>(folders.values());
    }
}
