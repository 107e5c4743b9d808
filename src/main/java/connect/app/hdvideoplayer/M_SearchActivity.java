/*
 * Handles a search intent by filling a VideoListFragment with matching videos from the shared list
 * playback.allVideos. When that list is empty, the videos are loaded from MediaStore on a worker
 * thread and stored there before matching. Otherwise matching is posted to run after the fragment
 * transaction. Either way, showMatches fills the fragment's list and refreshes it.
 */
package connect.app.hdvideoplayer;

import android.app.SearchManager;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.player.BasePlayerActivity;

import connect.app.hdvideoplayer.customizeUI.M_WrapContentLinearLayoutManager;

import java.util.ArrayList;

import listing.VideoListFragment;

import media.MediaItem;
import media.VideoFolderCallback;
import media.VideoFolderLoader;

/**
 * Started with ACTION_SEARCH: lists the videos whose title contains the query, loading them first
 * when nothing has yet.
 */
public class M_SearchActivity extends BasePlayerActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_video_list);
        setSupportActionBar(findViewById(R.id.toolbar));
        String query = getIntent().getStringExtra(SearchManager.QUERY);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(query);

        VideoListFragment list = new VideoListFragment();
        // renderer is the inherited field through which the base activity reaches the list.
        renderer = list;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, list);
        transaction.commit();
        if (playback.allVideos.isEmpty()) {
            // Nothing has loaded the videos yet (sent by another app to a fresh process): they are
            // loaded as the folder list loads them.
            new VideoFolderLoader(this).load(new VideoFolderCallback() {
                @Override
                public void onLoaded(ArrayList<MediaItem> videos) {
                    // Stored so that later screens in this process find the videos already loaded.
                    playback.allVideos = videos;
                    showMatches(list, query);
                }

                @Override
                public void onError(Exception e) {
                    // A failed load leaves the result list empty.
                    e.printStackTrace();
                }
            });
        } else {
            // Runs after the transaction has made the fragment's view.
            new Handler().post(() -> showMatches(list, query));
        }
    }

    private void showMatches(VideoListFragment list, String query) {
        for (MediaItem video : playback.allVideos) {
            // Case-insensitive substring match: the query "cat" matches the title "My Cat Trip". A
            // null query matches nothing.
            if (query != null && video.getTitle().toLowerCase().contains(query.toLowerCase())) {
                list.videos.add(video);
            }
        }
        // Set here, once the fragment's view exists, because recyclerView comes from that view.
        list.recyclerView.setLayoutManager(new M_WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        list.refresh();
    }
}
