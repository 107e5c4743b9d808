package listing;

import media.MediaItem;

import java.util.ArrayList;

/**
 * Sort and orientation hooks are abstract. refresh and setFolders do nothing by default, and
 * getItemCount returns 0.
 */
public abstract class AbstractListFragment extends BaseListFragment {
    
    public void refresh(){

    }

    public int getItemCount() {
        return 0;
    }

    public void setFolders(ArrayList<MediaItem> allVideos) {
    }

    public abstract void onSortByNameAsc();

    public abstract void onSortBySize();

    public abstract void onSortByNameDesc();

    public abstract void onOrientationChanged(int orientation);
}
