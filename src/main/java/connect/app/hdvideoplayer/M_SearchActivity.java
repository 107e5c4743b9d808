package connect.app.hdvideoplayer;

import android.app.SearchManager;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.player.BasePlayerActivity;

import connect.app.hdvideoplayer.customizeUI.M_WrapContentLinearLayoutManager;

import listing.VideoListFragment;

import media.MediaItem;

/**
 * Started with ACTION_SEARCH: lists the loaded videos whose title contains the query.
 */
public class M_SearchActivity extends BasePlayerActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_video_list);
        O((Toolbar) findViewById(R.id.toolbar));
        String query = getIntent().getStringExtra(SearchManager.QUERY);
        H().s(true);
        H().x(query);

        VideoListFragment list = new VideoListFragment();
        renderer = list;
        for (MediaItem video : playback.history) {
            if (query != null && video.getTitle().toLowerCase().contains(query.toLowerCase())) {
                list.videos.add(video);
            }
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, list);
        transaction.commit();
        // Runs after the transaction has made the fragment's view.
        new Handler().post(() -> {
            list.recyclerView.setLayoutManager(new M_WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
            list.refresh();
        });
    }
}
