package app.player;

import android.content.Context;
import android.net.Uri;

import b7.k_2;
import b7.o_2;
import b7.q_2;

import c7.g0_2;

import connect.app.hdvideoplayer.R;

import u5.i0_2;

import y6.a_2;
import y6.c_2;

import z5.e_2;

public class ExoPlayerHolder {
    public PlaybackController playback = PlaybackController.getInstance();
    public k_2.a_2 mediaSourceFactory;
    public c_2 trackSelector;
    public i0_2 player;
    public Context context;


    public ExoPlayerHolder(Context context) {
        this.context = context;

        // The player exists from construction until release() sets it to null.
        initPlayer();
     }

    public i0_2 getPlayer() {
        return player;
    }
    public boolean isPlayerReady() {
        if (player == null)
            return false;
        return player.h();
    }

    public i0_2 getPlayerInstance() {
        return player;
    }

    public final void initPlayer() {
        o_2 bandwithMeter = new o_2();
        mediaSourceFactory = new q_2(context,
                g0_2.G(context, context.getString(R.string.app_name)));
        a_2.a_3 videoTrackSelectionFactory = new a_2.a_3(bandwithMeter);
        trackSelector = new c_2(videoTrackSelectionFactory);
        player =  u5.k_2.g(context, trackSelector);

        // This is the same call setPlayWhenReady makes, so a new player starts with it enabled.
        player.v(true);
    }


    public void syncPosition()
    {
        if (player == null)
            return;

        // Position and readiness are stored on the shared controller so that a later player can
        // pick them up.
        playback.savedPosition = player.N();
        playback.playOnPrepare = player.h();
     }

    public void prepare(boolean autoStart, boolean resetPosition)
    {
         // When no item is current, this is the controller's fallback string.
         String downloadedPath = PlaybackController.getInstance().getCurrentUrl();

        e_2 dataSourceFactory = new e_2();

        n6.o_2.b_2 mediaSourceBuilder = new n6.o_2.b_2(mediaSourceFactory);
        mediaSourceBuilder.b(dataSourceFactory);
        n6.o_2 mediaSource = mediaSourceBuilder.a(Uri.parse(downloadedPath));


        // A live player is required here. After release() the field is null.
        player.p0(mediaSource, autoStart, resetPosition);
    }


    public void release() {
        if (player != null) {
            player.q0();
            // The guards in the other methods treat a null player as released. mediaSourceFactory
            // is kept.
            player = null;
            trackSelector = null;
        }
    }


    public void setPlayWhenReady(boolean autoplay)
    {
        if (player == null)
            return;

        player.v(autoplay);
    }

    public void setPlaybackSpeed(float speed) {
        if (player == null)
            return;

        player.x0(speed);
    }
}
