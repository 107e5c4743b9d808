package listing;

import media.MediaItem;

import java.util.ArrayList;

/**
 * Sort and orientation hooks are abstract. refresh and setVideos do nothing by default, and
 * getSelectedCount returns 0.
 */
public abstract class AbstractListFragment extends BaseListFragment {
    
    public void refresh(){

    }

    public int getSelectedCount() {
        return 0;
    }

    public void setVideos(ArrayList<MediaItem> allVideos) {
    }

    public abstract void onSortByNameAsc();

    public abstract void onSortBySize();

    public abstract void onSortByNameDesc();

    public abstract void onOrientationChanged(int orientation);
}
