/*
 * Lists video files in a RecyclerView, as rows or grid cells, and drives playback, multi-selection
 * and per-file actions from them. A tap hands this adapter's own list to PlaybackController as the
 * queue. When selection mode is off, the tap plays the item on the player screen, or runs the
 * activity's overlay permission check if the popup is showing. Once a long press in
 * M_VideoListActivity has turned on the controller's selectionMode, a tap toggles the item's
 * selection instead. The option icon opens a bottom sheet for popup play, audio play, share,
 * rename, info and delete. A delete that succeeds on disk removes the item and rebinds every row
 * through setVideos.
 */
package app.ui.list;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import connect.app.hdvideoplayer.M_PlayVideoActivity;
import connect.app.hdvideoplayer.M_SearchActivity;
import connect.app.hdvideoplayer.M_VideoListActivity;
import connect.app.hdvideoplayer.R;

import dialog.RenameDialog;

import media.MediaItem;

import app.player.BasePlayerActivity;
import app.player.PlaybackController;

import util.AppSettings;
import util.MediaUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    /**
     * This is the live backing list; getVideos and the play handlers hand out this same object,
     * not a copy.
     */
    public ArrayList<MediaItem> videos = new ArrayList<MediaItem>();
    public Activity activity;

    public VideoAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public VideoAdapter.VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The search screen always uses the list row; other screens use the grid cell only when
        // the grid-view setting is on.
        if (activity instanceof M_SearchActivity || !AppSettings.getInstance(activity).isGridView()) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_item_video, null);
            return new VideoAdapter.VideoViewHolder(itemView);
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_item_video_grid, null);
        return new VideoAdapter.VideoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(VideoAdapter.VideoViewHolder holder, int position) {
        final MediaItem video = videos.get(position);
        holder.titleView.setText(video.getTitle());
        Glide.with(this.activity.getApplicationContext()).load(video.getPath()).into(holder.thumbView);
        // The subtitle is a slash, the folder name, five spaces and the size text, for example
        // "/Movies     12 MB".
        holder.pathView.setText("/".concat(video.getFolderName()).concat("     ").concat(video.getSizeText()));
        // Set on every bind so a recycled view doesn't keep another item's highlight.
        holder.itemView.setBackgroundColor(video.isSelected() ? ContextCompat.getColor(activity, R.color.multiselected) : Color.TRANSPARENT);

        // Listeners are reattached on each bind and capture this item and position, so a recycled
        // view acts on the item it now shows.
        holder.itemView.setOnLongClickListener((v) -> onVideoLongClick(video, holder, v));
        holder.itemView.setOnClickListener((v) -> onVideoClick(video, position, holder, v));
        holder.optionView.setOnClickListener((v) -> onOptionsClicked(video, v));

    }

    @Override
    public int getItemCount() {
        return videos.size();
    }


    /**
     * Always returns true, which consumes the long press so no click follows. Outside
     * M_VideoListActivity it changes nothing else.
     */
    private boolean onVideoLongClick(MediaItem video, VideoAdapter.VideoViewHolder holder, View view) {

        if (this.activity instanceof M_VideoListActivity) {
            // With selectionMode true, later taps toggle selection instead of playing.
            PlaybackController.getInstance().selectionMode = true;
            video.setSelectionMode(true);
            // Toggles the pressed item, repaints its row at once, then calls the activity's
            // onSelectionChanged when it is a BasePlayerActivity.
            video.setSelected(! video.isSelected());
            holder.itemView.setBackgroundColor(video.isSelected() ? ContextCompat.getColor(activity, R.color.multiselected) : Color.TRANSPARENT);
            if (activity instanceof BasePlayerActivity) {
                ((BasePlayerActivity) activity).onSelectionChanged();
            }
        }
        return true;
    }

    private void onVideoClick(MediaItem video, int position, VideoAdapter.VideoViewHolder holder, View view) {
        // The queue, the current item and a zero saved position are set before any check. They
        // therefore change even when no player exists or when the tap only toggles selection.
        PlaybackController.getInstance().queue = videos;
        PlaybackController.getInstance().currentItem = video;
        PlaybackController.getInstance().savedPosition = 0;
        if (PlaybackController.getInstance().getPlayer() == null) {
            // Nothing to play without a player.
            return;
        }
        // selectionMode false plays the video; selectionMode true toggles selection.
        if (!PlaybackController.getInstance().selectionMode) {
            // If the popup is not showing, start from 0 and open the player. If it is showing, go
            // through the overlay permission check.
            if (!PlaybackController.getInstance().isPopupShowing()) {
                // Playback starts at savedPosition, just set to 0, before the player screen is
                // started.
                PlaybackController.getInstance().service.playCurrent(PlaybackController.getInstance().savedPosition, false);
                final Intent playerIntent = new Intent(activity, M_PlayVideoActivity.class);
                this.activity.startActivity(playerIntent);
                // Only the folder video list has a selection to clear; search has none.
                if (this.activity instanceof M_VideoListActivity)
                    ((M_VideoListActivity) this.activity).refreshList();
                if (PlaybackController.getInstance().service != null)
                    PlaybackController.getInstance().service.refreshNotification();
            } else {
                ((BasePlayerActivity) activity).checkOverlayPermission(this.activity, true);
            }
        } else {
            // In selection mode a tap toggles the item only when position is still inside the list
            // and the item there is not locked; otherwise nothing changes.
            if (isValidIndex(videos, position) && !videos.get(position).isLocked()) {
                video.setSelected(! video.isSelected());
                holder.itemView.setBackgroundColor(video.isSelected() ? ContextCompat.getColor(activity, R.color.multiselected) : Color.TRANSPARENT);
                if (activity instanceof BasePlayerActivity) {
                    ((BasePlayerActivity) activity).onSelectionChanged();
                }
            }
        }

        // Every tap ends by clearing this item's own selectionMode flag, whichever branch ran.
        try {
            video.setSelectionMode(false);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

    }

    /**
     * True only for 0 <= position < size; with 3 videos, position 2 passes, while 3 and -1 fail.
     */
    public final boolean isValidIndex(List<MediaItem> videoFiles, int position) {
        if (videoFiles.size() > position && position >= 0)
            return true;

        return false;
    }

    /**
     * Returns the live list, not a copy, or a new empty list when the field is null.
     */
    public ArrayList<MediaItem> getVideos() {
        if (videos == null)
            return new ArrayList<>();
        return videos;
    }

    /**
     * Replaces all rows, treating null as empty. The copy is taken before clearing because
     * deleteVideo passes this.videos itself.
     */
    public void setVideos(ArrayList<MediaItem> videos) {

        if (videos == null)
            videos = new ArrayList<>();

        ArrayList<MediaItem> copy = new ArrayList<>(videos);

        int countBeforeUpdate = this.videos.size();
        if (countBeforeUpdate != 0) {
            this.videos.clear();
            this.videos.addAll(copy);
            notifyItemRangeRemoved(0, countBeforeUpdate);

        } else {
            this.videos.addAll(copy);
        }
        // Old rows are all reported removed and the new ones inserted, so every row is rebound; 5
        // old and 4 new give remove(0, 5) then insert(0, 4).
        notifyItemRangeInserted(0, copy.size());
    }


    private void onOptionsClicked(MediaItem file, View view) {
        showVideoOptions(file);
    }

    /**
     * Each option handler receives the sheet and dismisses it itself.
     */
    public final void showVideoOptions(MediaItem file) {

        final View view = activity.getLayoutInflater().inflate(R.layout.m_video_option_dialog, null);

        final BottomSheetDialog dialog = new BottomSheetDialog(activity);

        LinearLayout playPopup = view.findViewById(R.id.option_play_popup);
        LinearLayout playAudio = view.findViewById(R.id.option_play_audio);
        LinearLayout shareOption = view.findViewById(R.id.option_share);
        LinearLayout renameOption = view.findViewById(R.id.option_rename);
        LinearLayout infoOption = view.findViewById(R.id.option_info);
        LinearLayout deleteOption = view.findViewById(R.id.option_delete);

        playPopup.setOnClickListener((v) -> playVideoInPopup(file, dialog, v));
        playAudio.setOnClickListener((v) -> playVideoAudio(file, dialog, v));
        shareOption.setOnClickListener((v) -> shareVideo(file, dialog, v));
        renameOption.setOnClickListener((v) -> renameVideo(file, dialog, v));
        infoOption.setOnClickListener((v) -> onInfoClicked(dialog, file, v));
        deleteOption.setOnClickListener((v) -> showDeleteDialog(dialog, file, v));

        dialog.setContentView(view);
        dialog.show();

    }

    /**
     * Only sets the current item and queue, then asks a BasePlayerActivity for the overlay
     * permission check. In any other activity, only the dismiss happens.
     */
    private void playVideoInPopup(MediaItem file, BottomSheetDialog dialog, View view) {
        PlaybackController.getInstance().currentItem = file;
        PlaybackController.getInstance().queue = videos;
        if (this.activity instanceof BasePlayerActivity)
            ((BasePlayerActivity) this.activity).checkOverlayPermission(this.activity, true);
        dialog.dismiss();
    }
    private void playVideoAudio(MediaItem file, BottomSheetDialog dialog, View view) {

        // Switches the audio-mode setting on and plays from the controller's savedPosition, which,
        // unlike in onVideoClick, is not reset to 0. Nothing plays when there is no service.
        AppSettings.getInstance(activity).setAudioMode(true);
        PlaybackController.getInstance().queue = videos;
        PlaybackController.getInstance().currentItem = file;
        if (PlaybackController.getInstance().service != null)
            PlaybackController.getInstance().service.playCurrent(PlaybackController.getInstance().savedPosition, false);
        dialog.dismiss();

    }
    private void shareVideo(MediaItem file, BottomSheetDialog dialog, View view) {
        // MediaUtils builds the share intent, and it is shown through the system chooser, titled
        // with the share string.
        activity.startActivity(Intent.createChooser(MediaUtils.createShareIntent(activity, file), activity.getString(R.string.action_share)));
        dialog.dismiss();
    }

    private void renameVideo(MediaItem file, BottomSheetDialog dialog, View view) {
        // The activity must be an AppCompatActivity; the cast throws otherwise.
        RenameDialog.newInstance(activity, this, file).show(((AppCompatActivity) activity).getSupportFragmentManager(), "");
        dialog.dismiss();
    }

    private void onInfoClicked(BottomSheetDialog dialog, MediaItem file, View view) {
        // The sheet is dismissed before the info dialog is built.
        dialog.dismiss();
        showVideoInfo(file);
    }

    /**
     * Builds a plain AlertDialog showing the title, the full path, the format MediaUtils derives
     * from the path, and the size text. Title and location are marked selected so marquee text
     * views can scroll.
     */
    public final void showVideoInfo(MediaItem file) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View v = activity.getLayoutInflater().inflate(R.layout.m_content_video_info, null);
        TextView txtTitle = v.findViewById(R.id.txtVideoTitle);
        txtTitle.setText(file.getTitle());
        txtTitle.setSelected(true);

        TextView txtLocation = v.findViewById(R.id.txtLocation_value);
        txtLocation.setText(file.getPath());
        txtLocation.setSelected(true);


        ((TextView) v.findViewById(R.id.txtFormat_value)).setText(MediaUtils.getFormat(file.getPath()));
        ((TextView) v.findViewById(R.id.txtFileSize_value)).setText(file.getSizeText());

        builder.setView(v);
        builder.create().show();
    }

    /**
     * Acts only when the file exists and the delete succeeds; otherwise the list stays as it was
     * and no message is shown.
     */
    private void deleteVideo(MediaItem file, MaterialDialog dialog, DialogAction action){
        File file_ = new File(file.getPath());
        if(file_.exists() && file_.delete())
        {
            // remove(Object) drops the first item equal to file. setVideos then rebinds from a
            // copy of this same list, and a BasePlayerActivity receives the updated list.
            videos.remove(file);
            setVideos(videos);
            if(activity instanceof  BasePlayerActivity)
                ((BasePlayerActivity) activity).onPlaylistChanged(videos);
        }
    }

    private void showDeleteDialog(BottomSheetDialog dialog, MediaItem file,View view ) {
        // The options sheet closes before the confirmation dialog opens. The dialog's message is
        // the confirm string, the title and a question mark.
        dialog.dismiss();
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title(activity.getString(R.string.delete_video));
        builder.content(activity.getString(R.string.confirm) + " " + file.getTitle() + " ?");
        builder.positiveText(activity.getString(R.string.confirm_delete));
        builder.negativeText(activity.getString(R.string.confirm_cancel));


        // Only the positive button deletes; the negative one just dismisses.
        builder.onPositive((dialog_, action) -> deleteVideo(file, dialog_, action));

        builder.onNegative((dialog_, action) -> dialog_.dismiss());

        builder.show();
    }

    /**
     * Counts the items whose selected flag is set, and returns 0 for a null or empty list.
     */
    public int getSelectedCount() {
        int count = 0 ;
        if(videos == null || videos.size() == 0)
            return count;

        for (MediaItem video : videos) {
            if (video.isSelected())
                count ++ ;
        }

        return count;
    }

    /**
     * Holds one row's views; title and path are marked selected so text views set to marquee can
     * scroll.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public View itemView;
        public TextView titleView;
        public TextView pathView;
        public ImageView thumbView;
        public ImageView optionView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            pathView = itemView.findViewById(R.id.txtVideoPath);
            titleView = itemView.findViewById(R.id.txtVideoTitle);
            thumbView = itemView.findViewById(R.id.imageView);
            optionView = itemView.findViewById(R.id.imageViewOption);

            titleView.setSelected(true);
            pathView.setSelected(true);

        }
    }


}
