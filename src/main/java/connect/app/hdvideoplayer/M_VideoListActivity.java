/*
 * Shows one folder's videos through a VideoListFragment kept in the inherited renderer field.
 * Selection state lives in the shared playback object. The adapter reports changes through
 * onSelectionChanged, which retitles the toolbar. Back first leaves selection mode, and only a
 * later back leaves the screen. Sorting uses the inherited sort dialog.
 */
package connect.app.hdvideoplayer;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import app.player.BasePlayerActivity;

import java.util.ArrayList;

import listing.VideoListFragment;

import media.MediaItem;

/**
 * The videos of the folder tapped in the folder list (the controller's currentFolder). The title
 * shows the folder, or the number of selected videos while selecting.
 */
public class M_VideoListActivity extends BasePlayerActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_video_list);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A new list starts out of selection mode: taps play.
        playback.selectionMode = false;
        renderer = new VideoListFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, renderer);
        transaction.commit();
        // Sets the first title right away, before any selection is made.
        onSelectionChanged();
    }

    /**
     * Called by the adapter whenever the selection changes.
     */
    @Override
    public void onSelectionChanged() {
        int selected = renderer.getSelectedCount();
        // Example: with three videos selected, the title reads "3 selected"; with none, it shows
        // the folder's name.
        getSupportActionBar().setTitle(selected > 0 ? selected + " selected" : playback.currentFolder.getName());
    }

    /**
     * Leaves selection mode and clears every selection.
     */
    public void refreshList() {
        playback.selectionMode = false;
        renderer.refresh();
        onSelectionChanged();
    }

    @Override
    public void onPlaylistChanged(ArrayList<MediaItem> queue) {
        // Called after a rename with the adapter's changed list, so the fragment shows the renamed
        // entry.
        renderer.setVideos(queue);
    }

    /**
     * The toolbar offers the folder list's sort choice, applied to this folder's videos.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item reuses the R.id.ivmore id, which onOptionsItemSelected matches; "Sort" always
        // stays on the toolbar rather than in the overflow.
        menu.add(Menu.NONE, R.id.ivmore, Menu.NONE, "Sort").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.ivmore) {
            // Other items, such as home-as-up, go to the base class.
            return super.onOptionsItemSelected(item);
        }
        showSortDialog();
        return true;
    }

    @Override
    public void onBackPressed() {
        // In selection mode, back only clears the selection; a second back leaves the screen.
        if (playback.selectionMode) {
            refreshList();
        } else {
            super.onBackPressed();
        }
    }
}
