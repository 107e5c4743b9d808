/*
 * Lists videos in a RecyclerView for the host activity, as a grid or vertical list picked from
 * AppSettings and orientation. onCreateView binds the view, sets the layout manager, creates a
 * VideoAdapter and calls loadVideos, whose source depends on the host activity type. The videos
 * field is the one list that sorting, selection reset and setVideos work on, and each change that
 * should show is pushed through adapter.setVideos. PlaybackController is read for its current
 * folder and written with allVideos, currentFolder's list and videosChanged.
 */
package listing;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import connect.app.hdvideoplayer.M_FolderListActivity;
import connect.app.hdvideoplayer.M_SearchActivity;
import connect.app.hdvideoplayer.M_VideoListActivity;
import connect.app.hdvideoplayer.R;
import connect.app.hdvideoplayer.customizeUI.M_WrapContentGridLayoutManager;
import connect.app.hdvideoplayer.customizeUI.M_WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;

import app.player.PlaybackController;

import app.ui.list.VideoAdapter;

import media.MediaItem;
import media.VideoFolderCallback;
import media.VideoFolderLoader;

import util.AppSettings;

public class VideoListFragment extends AbstractListFragment {
    public RecyclerView recyclerView;
    public VideoAdapter adapter;
    /**
     * Starts empty rather than null, so refresh and the sort hooks work before any load.
     */
    public ArrayList<MediaItem> videos = new ArrayList<>();
    /**
     * Kept in a field; it is only created for a folder-list host.
     */
    public VideoFolderLoader loader;

    /**
     * Reads the current configuration, so the fragment must be attached when this is called.
     */
    public final int getOrientation() {
        return getResources().getConfiguration().orientation;
    }

    /**
     * A folder-list host loads all videos and shares them as allVideos. A video-list host takes
     * them from currentFolder. A search host loads nothing here, so videos keeps its current list.
     */
    public final void loadVideos() {
        // Each host type is checked in turn; a host of none of these types loads nothing either.
        if (getActivity() instanceof M_FolderListActivity) {
            loader = new VideoFolderLoader(getActivity());
            loader.load(new VideoFolderCallback() {
                @Override
                public void onLoaded(ArrayList<MediaItem> video) {
                    // The loaded list replaces videos and is also the list PlaybackController
                    // holds as allVideos.
                    videos = video;
                    PlaybackController.getInstance().allVideos = videos;
                    adapter.setVideos(videos);
                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                }
            });
        } else if (getActivity() instanceof M_VideoListActivity) {
            // PlaybackController's currentFolder must be set before a video-list host creates this
            // view.
            videos = PlaybackController.getInstance().currentFolder.getVideos();
            adapter.setVideos(videos);
        } else if (getActivity() instanceof M_SearchActivity) {

        }
    }

    /**
     * Acts only for folder-list or video-list hosts and only for landscape or portrait. Grid mode
     * uses 4 columns in landscape and 2 in portrait, unlike the folder list's 3; list mode is a
     * vertical linear manager.
     */
    public final void applyLayoutManager(int orientation) {
        if (getActivity() instanceof M_FolderListActivity || getActivity() instanceof M_VideoListActivity) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (AppSettings.getInstance(getActivity()).isGridView()) {
                    recyclerView.setLayoutManager(new M_WrapContentGridLayoutManager(getActivity(), 4));
                } else {
                    recyclerView.setLayoutManager(new M_WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                }
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (AppSettings.getInstance(getActivity()).isGridView()) {
                    recyclerView.setLayoutManager(new M_WrapContentGridLayoutManager(getActivity(), 2));
                } else {
                    recyclerView.setLayoutManager(new M_WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                }
            }
        }
    }

    /**
     * Bubble sort of the videos field in place by getSize, largest first, returning that same
     * list. Equal sizes are not swapped, so they keep their relative order. Example: sizes 10, 30,
     * 20 end the first pass as 30, 20, 10.
     */
    public final ArrayList<MediaItem> sortBySizeDesc() {
        ArrayList<MediaItem> list = videos;
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = 0; j < list.size() - 1 - i; j++) {
                if (list.get(j).getSize() < list.get(j + 1).getSize()) {
                    Collections.swap(list, j, j + 1);
                }
            }
        }
        return list;
    }

    /**
     * Orders videos by a case-insensitive comparison of name, "_" and path, then maps each sorted
     * key back to the items that produce it, building a new list; the argument keeps its order.
     * The path part separates and orders videos that share a name.
     */
    public final ArrayList<MediaItem> sortByNameAsc(ArrayList<MediaItem> videos) {
        ArrayList<MediaItem> sortedList = new ArrayList<>();
        ArrayList<String> listForSort = new ArrayList<>();

        for (int i = 0; i < videos.size(); i++) {
            listForSort.add(videos.get(i).getName() + "_" + videos.get(i).getPath());
        }
        Collections.sort(listForSort, String::compareToIgnoreCase);

        for (int i = 0; i < listForSort.size(); i++) {
            String sortValue = listForSort.get(i);
            for (int j = 0; j < videos.size(); j++) {
                String pathTitle = videos.get(j).getName() + "_" + videos.get(j).getPath();
                if (sortValue.equals(pathTitle))
                    sortedList.add(videos.get(j));
            }
        }
        return sortedList;
    }

    /**
     * Reverses a freshly built ascending list, so the argument is not reordered.
     */
    public final ArrayList<MediaItem> sortByNameDesc(ArrayList<MediaItem> videos) {
        ArrayList<MediaItem> sortedList;
        sortedList = sortByNameAsc(videos);
        Collections.reverse(sortedList);
        return sortedList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must hold a view with the id recyclerView.
        View view = inflater.inflate(R.layout.m_fragment_video_list, container, false);

        recyclerView = view.findViewById(R.id.recyclerView);

        // Needs recyclerView bound first; the adapter is created next so loadVideos has one to
        // fill.
        applyLayoutManager(getOrientation());
        adapter = new VideoAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        loadVideos();

        return view;
    }

    @Override
    public int getSelectedCount() {
        // Before onCreateView creates the adapter, no selection exists, so this reports 0.
        if(adapter == null){
            return 0;
        }
        return adapter.getSelectedCount();
    }

    @Override
    public void refresh() {
        // Clears the selection flag on every item, then resends the list so the views drop their
        // selected state. Requires onCreateView to have created the adapter.
        for(MediaItem item : videos){
            item.setSelected(false);
        }
        adapter.setVideos(videos);
    }

    @Override
    public void onOrientationChanged(int orientation) {
        updateLayout(orientation);
    }

    @Override
    public void onSortByNameAsc() {
        // A null or empty list leaves the adapter as it is.
        if (videos != null) {
            if (videos.size() > 0) {
                videos = sortByNameAsc(videos);
                adapter.setVideos(videos);
            }
        }
    }

    @Override
    public void onSortBySize() {
        if (videos != null) {
            if (videos.size() > 0) {
                // sortBySizeDesc reads and reorders this field directly, so no argument is passed.
                videos = sortBySizeDesc();
                adapter.setVideos(videos);
            }
        }
    }

    @Override
    public void onSortByNameDesc() {
        if (videos != null) {
            if (videos.size() > 0) {
                videos = sortByNameDesc(videos);
                adapter.setVideos(videos);
            }
        }
    }

    /**
     * A null list is ignored. Otherwise the list is stored and handed to currentFolder, and
     * videosChanged is set. The adapter is not updated here.
     */
    @Override
    public void setVideos(ArrayList<MediaItem> allVideos) {
        if(allVideos == null){
            return;
        }
        videos = allVideos;
        PlaybackController.getInstance().currentFolder.setVideos(videos);
        PlaybackController.getInstance().videosChanged = true;
    }

    /**
     * Landscape gives 4 grid columns and portrait 2. Any other orientation keeps the layout
     * manager but still resends the videos.
     */
    public final void updateLayout(int orientation) {
        if (getActivity() instanceof M_FolderListActivity || getActivity() instanceof M_VideoListActivity) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (AppSettings.getInstance(getActivity()).isGridView()) {
                    recyclerView.setLayoutManager(new M_WrapContentGridLayoutManager(getActivity(), 4));
                } else {
                    recyclerView.setLayoutManager(new M_WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                }
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (AppSettings.getInstance(getActivity()).isGridView()) {
                    recyclerView.setLayoutManager(new M_WrapContentGridLayoutManager(getActivity(), 2));
                } else {
                    recyclerView.setLayoutManager(new M_WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                }
            }
            // Resends videos after the layout manager change; hosts other than the two listed skip
            // this as well.
            adapter.setVideos(videos);
        }
    }
}
