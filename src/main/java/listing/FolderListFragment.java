/*
 * Shows the device's video folders in a RecyclerView, as a grid or a vertical list chosen from
 * AppSettings and the screen orientation. onCreateView binds the views, sets the layout manager,
 * creates a FolderAdapter and starts loading. The loader's result becomes both
 * PlaybackController's allVideos and the folders field. The sort hooks and updateLayout reorder or
 * re-lay out that same folders list and resend it to the adapter.
 */
package listing;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import connect.app.hdvideoplayer.M_FolderListActivity;
import connect.app.hdvideoplayer.M_VideoListActivity;
import connect.app.hdvideoplayer.R;
import connect.app.hdvideoplayer.customizeUI.M_WrapContentGridLayoutManager;
import connect.app.hdvideoplayer.customizeUI.M_WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;

import app.player.PlaybackController;

import app.ui.list.FolderAdapter;

import media.MediaItem;
import media.VideoFolderCallback;
import media.VideoFolderLoader;

import folder.Folder;
import folder.FolderBuilder;

import util.AppSettings;

public class FolderListFragment extends AbstractListFragment {
    public FolderAdapter adapter;
    /**
     * Null until the loader reports success; the sort hooks replace it with their sorted result.
     */
    public ArrayList<Folder> folders;
    /**
     * Static, so the field is shared by all instances and replaced by every onCreateView call.
     */
    public static RecyclerView recyclerView;

    public static TextView emptyView;

    /**
     * Reads the current configuration, so the fragment must be attached to a context when this is
     * called.
     */
    public final int getOrientation() {
        return getResources().getConfiguration().orientation;
    }

    /**
     * The full video list becomes PlaybackController's allVideos, and the folders built from it
     * replace the adapter content. On error the exception is only printed and folders stays null,
     * so the sort hooks do nothing.
     */
    public final void loadFolders() {
        // Relies on adapter already existing, since the callback writes to it; onCreateView
        // creates it before calling this.
        new VideoFolderLoader(getActivity())
                .load(new VideoFolderCallback() {
                    @Override
                    public void onLoaded(ArrayList<MediaItem> videos) {
                        PlaybackController.getInstance().allVideos = videos;
                        folders = FolderBuilder.build(videos);
                        adapter.setFolders(folders);
                    }

                    @Override
                    public void onError(Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Does nothing unless the host is a folder-list or video-list activity, and nothing for an
     * orientation other than landscape or portrait. Grid mode uses 4 columns in landscape and 3 in
     * portrait; list mode uses a vertical linear manager either way.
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
                    recyclerView.setLayoutManager(new M_WrapContentGridLayoutManager(getActivity(), 3));
                } else {
                    recyclerView.setLayoutManager(new M_WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                }
            }
        }
    }

    /**
     * Sorts by a case-insensitive comparison of name plus "_" plus path, then rebuilds the list by
     * matching each sorted key back to the folders that produce it. Example: folder "b" at /x/b
     * and folder "A" at /y/A give keys "b_/x/b" and "A_/y/A", which sort as "A_/y/A", "b_/x/b".
     * Returns a new list and leaves the argument's order unchanged.
     */
    public final ArrayList<Folder> sortByNameAsc(ArrayList<Folder> folders) {
        ArrayList<Folder> sortedList = new ArrayList<>();
        ArrayList<String> listForSort = new ArrayList<>();

        for (int i = 0; i < folders.size(); i++) {
            listForSort.add(folders.get(i).getName() + "_" + folders.get(i).getPath());
        }
        // The path in the key keeps folders with equal names apart and orders them by path.
        Collections.sort(listForSort, String::compareToIgnoreCase);

        for (int i = 0; i < listForSort.size(); i++) {
            String sortValue = listForSort.get(i);
            for (int j = 0; j < folders.size(); j++) {
                String pathTitle = folders.get(j).getName() + "_" + folders.get(j).getPath();
                if (sortValue.equals(pathTitle))
                    sortedList.add(folders.get(j));
            }
        }
        return sortedList;
    }

    /**
     * Bubble sort on the folders field itself by number of videos, largest first; the returned
     * list is that same object. Equal counts are never swapped, so they keep their order. Example:
     * counts 2, 5, 3 become 5, 2, 3 and then 5, 3, 2 in the first pass, and the second pass
     * changes nothing.
     */
    public final ArrayList<Folder> sortBySizeDesc() {
        ArrayList<Folder> list = folders;
        // Each pass moves the smallest remaining count to the end, so pass i can stop i places
        // earlier.
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = 0; j < list.size() - 1 - i; j++) {
                if (list.get(j).getVideos().size() < list.get(j + 1).getVideos().size()) {
                    Collections.swap(list, j, j + 1);
                }
            }
        }
        return list;
    }

    /**
     * Reverses the new list built by sortByNameAsc, so the argument itself is not reordered.
     */
    public final ArrayList<Folder> sortByNameDesc(ArrayList<Folder> folders) {
        ArrayList<Folder> sortedList;
        sortedList = sortByNameAsc(folders);
        Collections.reverse(sortedList);
        return sortedList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must hold views with the ids recyclerView and txt_nodata.
        View view = inflater.inflate(R.layout.m_fragment_folder_list, container, false);

        // recyclerView must be bound before applyLayoutManager, which sets its layout manager.
        recyclerView = view.findViewById(R.id.recyclerView);
        emptyView = view.findViewById(R.id.txt_nodata);

        applyLayoutManager(getOrientation());
        // The adapter is created before loadFolders so the load callback has an adapter to fill.
        adapter = new FolderAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        loadFolders();

        return view;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        updateLayout(orientation);
    }

    @Override
    public void onSortByNameAsc() {
        // folders is null before loading succeeds; both a null and an empty list leave the adapter
        // untouched.
        if (folders != null) {
            if (folders.size() > 0) {
                folders = sortByNameAsc(folders);
                adapter.setFolders(folders);
            }
        }
    }

    @Override
    public void onSortBySize() {
        if (folders != null) {
            if (folders.size() > 0) {
                folders = sortBySizeDesc();
                adapter.setFolders(folders);
            }
        }
    }

    @Override
    public void onSortByNameDesc() {
        if (folders != null) {
            if (folders.size() > 0) {
                folders = sortByNameDesc(folders);
                adapter.setFolders(folders);
            }
        }
    }

    /**
     * Landscape gives 4 grid columns and portrait 3. Any other orientation keeps the layout
     * manager but still resends the folders.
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
                    recyclerView.setLayoutManager(new M_WrapContentGridLayoutManager(getActivity(), 3));
                } else {
                    recyclerView.setLayoutManager(new M_WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                }
            }
            // Resends the current folders, which are null until loading succeeds.
            adapter.setFolders(folders);
        }
    }
}
