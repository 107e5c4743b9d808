/*
 * Holds the playback state that activities, the video service and the player holder share through
 * one eagerly created instance. The service field is set when an activity's service connection
 * connects; until then every method that forwards to the service does nothing or returns a default
 * (-1, null or false).
 */
package app.player;

import connect.app.hdvideoplayer.videoService.M_VideoService;

import media.MediaItem;

import java.util.ArrayList;

import folder.Folder;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlaybackController {



    public static final PlaybackController instance = new PlaybackController();
    public Folder currentFolder;
    public M_VideoService service;
    public boolean selectionMode = false;
    public long savedPosition = 0;
    public boolean playOnPrepare = true;
    public boolean videosChanged = false;
    /**
     * Set before the service is bound; onServiceConnected clears it and plays the current item.
     */
    public boolean pendingPlay = false;
    public MediaItem currentItem;
    public ArrayList<MediaItem> queue = new ArrayList<>();
    public ArrayList<MediaItem> allVideos = new ArrayList<>();
    public boolean scrubbing = false;


    public static PlaybackController getInstance() {
        return instance;
    }


    public void stopPlayback() {
        if (service == null)
            return;

        service.onPlaybackEnded();
    }

    public int getCurrentIndex() {
        if (service == null)
            return -1;

        return service.currentIndex();
    }

    /**
     * With no current item, a fixed literal is returned rather than null, so a caller that parses
     * the result, such as ExoPlayerHolder.prepare, never gets null.
     */
    public String getCurrentUrl() {
        if (currentItem != null)
            return currentItem.getPath();

        return "77777777777";
    }

    public SimpleExoPlayer getPlayer() {
        if (service == null)
            return null;

        return service.getPlayer();
    }


    public boolean isPopupShowing() {
        if (service == null)
            return false;

        return service.isPopupShowing();
    }

    public void refreshNotification() {
        if (service == null)
            return;

        service.refreshNotification();
    }

    /**
     * The three controls send action strings to the service's handleAction rather than calling
     * dedicated methods.
     */
    public void togglePause() {
        if (service == null)
            return;

        service.handleAction("connect.app.hdvideoplayer.togglepause");
    }

    public void playNext() {
        if (service == null)
            return;

        service.handleAction("connect.app.hdvideoplayer.next");
    }

    public void playPrevious() {
        if (service == null)
            return;

        service.handleAction("connect.app.hdvideoplayer.previous");
    }


}
