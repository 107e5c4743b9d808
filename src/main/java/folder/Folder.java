/*
 * Plain holder for one folder. Its name and path are fixed at creation, and callers add to its
 * list of videos directly or replace the list.
 */
package folder;

import media.MediaItem;

import java.util.ArrayList;

/**
 * A folder that holds videos: its name, its path and the videos in it.
 */
public class Folder {

    private final String name;
    private final String path;
    private ArrayList<MediaItem> videos = new ArrayList<>();

    public Folder(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    /**
     * Returns the live list, not a copy; FolderBuilder fills folders this way.
     */
    public ArrayList<MediaItem> getVideos() {
        return videos;
    }

    public void setVideos(ArrayList<MediaItem> videos) {
        this.videos = videos;
    }
}
