/*
 * Value object for one video, built from a path and size, or left empty to hold a link. Equality
 * and hash use only the path. Lists and indexOf therefore treat two items with the same path as
 * the same video, whatever their titles or flags.
 */
package media;

import java.io.File;
import java.util.Locale;

/**
 * One video: a file path (or a link opened from another app), its names, folder and size, and
 * the list's selection flags. Two items are equal when their paths are.
 */
public class MediaItem {

    /**
     * Starts empty rather than null, so equals and hashCode work on an item made with the
     * no-argument constructor.
     */
    private String path = "";
    private String title;
    private String name;
    private String folderName;
    private long size;
    private boolean selected;
    private boolean selectionMode;
    private boolean locked;

    public MediaItem() {
    }

    /**
     * A video file: name, title (the name without its extension) and folder name come from the
     * path.
     */
    public MediaItem(String path, long size) {
        this.path = path;
        this.size = size;
        File file = new File(path);
        name = file.getName();
        int dot = name.lastIndexOf('.');
        // Example: "clip.final.mp4" gives the title "clip.final". ".hidden" has its dot at index 0
        // and keeps its whole name as the title.
        title = dot > 0 ? name.substring(0, dot) : name;
        File parent = file.getParentFile();
        // Only the last directory name is kept, such as "Camera" for a file in DCIM/Camera.
        folderName = parent == null ? "" : parent.getName();
    }

    public String getPath() {
        return path;
    }

    /**
     * A link stands where a file path would.
     */
    public void setUrl(String url) {
        // Only the path changes; the name, title and folder are left as they were.
        path = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public String getFolderName() {
        return folderName;
    }

    public long getSize() {
        return size;
    }

    /**
     * The size in bytes as text with one unit, e.g. "12.4 MB".
     */
    public String getSizeText() {
        if (size < 1024) {
            return size + " B";
        }
        double value = size;
        String[] units = {"KB", "MB", "GB", "TB"};
        int unit = -1;
        // Divides by 1024 until the value is below 1024 or the unit reaches TB. Example: 1,536
        // bytes gives 1.5 KB, and 13,002,342 gives 12.4 MB. unit starts at -1 and always advances
        // at least once here, since size is at least 1024.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps a dot as the decimal sign on every device.
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    public boolean isLocked() {
        return locked;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MediaItem && path.equals(((MediaItem) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
