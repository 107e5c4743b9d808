/*
 * Owns one ExoPlayer instance that plays the current item of the shared PlaybackController. The
 * constructor builds the player through initPlayer with autoplay on. prepare loads whatever URL
 * the controller reports as current, and syncPosition copies position and play state back into the
 * controller. After release, the null-guarded getters and setters do nothing or return defaults,
 * but prepare still needs a live player and so needs initPlayer first.
 */
package app.player;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import connect.app.hdvideoplayer.R;

public class ExoPlayerHolder {
    public PlaybackController playback = PlaybackController.getInstance();
    public DataSource.Factory dataSourceFactory;
    public DefaultTrackSelector trackSelector;
    public SimpleExoPlayer player;
    public Context context;


    public ExoPlayerHolder(Context context) {
        this.context = context;

        initPlayer();
     }

    public SimpleExoPlayer getPlayer() {
        return player;
    }
    public boolean getPlayWhenReady() {
        if (player == null)
            return false;
        return player.getPlayWhenReady();
    }

    public SimpleExoPlayer getPlayerInstance() {
        return player;
    }

    /**
     * Builds the data source factory with a user agent taken from the app name, an adaptive track
     * selector driven by a new bandwidth meter, and the player itself; it can be called again
     * after release to get a new player.
     */
    public final void initPlayer() {
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        dataSourceFactory = new DefaultDataSourceFactory(context,
                Util.getUserAgent(context, context.getString(R.string.app_name)));
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        player =  ExoPlayerFactory.newSimpleInstance(context, trackSelector);

        player.setPlayWhenReady(true);
    }


    /**
     * playInPopup later passes savedPosition to the service, and playOnPrepare records whether
     * playback was running at the time of the save.
     */
    public void syncPosition()
    {
        if (player == null)
            return;

        playback.savedPosition = player.getCurrentPosition();
        playback.playOnPrepare = player.getPlayWhenReady();
     }

    public void prepare(boolean resetPosition, boolean resetState)
    {
         String currentUrl = PlaybackController.getInstance().getCurrentUrl();

        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

        ExtractorMediaSource.Factory mediaSourceFactory = new ExtractorMediaSource.Factory(dataSourceFactory);
        mediaSourceFactory.setExtractorsFactory(extractorsFactory);
        // The URL is read from the controller on each call, so a change of the current item only
        // plays after prepare runs again.
        ExtractorMediaSource mediaSource = mediaSourceFactory.createMediaSource(Uri.parse(currentUrl));


        // When resetPosition is true, playback starts from the default position; when resetState
        // is true, the player's earlier timeline state is also cleared.
        player.prepare(mediaSource, resetPosition, resetState);
    }


    public void release() {
        if (player != null) {
            player.release();
            // The guards in the other methods treat a null player as released. dataSourceFactory
            // is kept.
            player = null;
            trackSelector = null;
        }
    }


    public void setPlayWhenReady(boolean autoplay)
    {
        if (player == null)
            return;

        player.setPlayWhenReady(autoplay);
    }

    public void setVolume(float volume) {
        if (player == null)
            return;

        player.setVolume(volume);
    }
}
