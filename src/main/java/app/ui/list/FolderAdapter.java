/*
 * Shows the scanned folders in a RecyclerView, as rows or a grid, and starts browsing or playback
 * from them. Every FolderAdapter instance reads and writes the one static folders list. setFolders
 * replaces that list's contents and also switches the empty view and recycler view held as static
 * fields of FolderListFragment. Tapping a row stores the folder in PlaybackController and opens
 * the video list screen. The option icon opens a bottom sheet whose two entries set the
 * controller's queue, folder and current item, then ask the playback service, when one exists, to
 * play the first video, either on the player screen or in audio mode.
 */
package app.ui.list;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import connect.app.hdvideoplayer.M_PlayVideoActivity;
import connect.app.hdvideoplayer.M_SearchActivity;
import connect.app.hdvideoplayer.M_VideoListActivity;
import connect.app.hdvideoplayer.R;

import listing.FolderListFragment;

import app.player.PlaybackController;

import folder.Folder;

import util.AppSettings;

import java.util.ArrayList;

public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderViewHolder> {
    /**
     * Static, so all FolderAdapter instances share these rows; a change made through one adapter
     * is seen by the others, but only the adapter that made it sends change notifications.
     */
    public static ArrayList<Folder> folders = new ArrayList<Folder>();
    public Activity activity;

    public FolderAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The search screen always gets the list row; other screens get the grid cell only when
        // the grid-view setting is on.
        if (activity instanceof M_SearchActivity || !AppSettings.getInstance(activity).isGridView()) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_item_folder, null);
            return new FolderViewHolder(itemView);
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_item_folder_grid, null);
        return new FolderViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FolderViewHolder holder, int position) {
        Folder folder = folders.get(position);

        holder.titleView.setText(folder.getName());
        holder.pathView.setText(folder.getPath());
        // The subtitle is the video count followed by a localised word; a folder with 3 videos
        // shows "3 " followed by the video string.
        String videoTotal = String.valueOf(folder.getVideos().size()) + " " + activity.getString(R.string.video);
        holder.sizeView.setText(videoTotal);

        // Listeners are reattached on every bind, so a recycled row acts on the folder it now
        // shows.
        holder.itemView.setOnClickListener((v) -> openFolderVideos(folder, v));
        holder.optionView.setOnClickListener((v) -> showOptions(folder, v));

    }

    /**
     * Replaces all rows with the contents of folders_, treating null as an empty list.
     * FolderListFragment.emptyView and recyclerView must already be set, because both branches
     * change their visibility.
     */
    public void setFolders(ArrayList<Folder> folders_) {
        if (folders_ == null)
            folders_ = new ArrayList<>();

        int countBeforeUpdate = folders.size();
        if (countBeforeUpdate != 0) {
            folders.clear();
            folders.addAll(folders_);
            // The whole old range is reported removed and the whole new range inserted, so every
            // row is rebound; 4 old folders and 2 new ones give remove(0, 4) then insert(0, 2).
            notifyItemRangeRemoved(0, countBeforeUpdate);
            notifyItemRangeInserted(0, folders_.size());
            // An empty result shows the empty view in place of the list.
            if (folders.size() == 0) {
                FolderListFragment.emptyView.setVisibility(View.VISIBLE);
                FolderListFragment.recyclerView.setVisibility(View.GONE);
            } else {
                FolderListFragment.emptyView.setVisibility(View.GONE);
                FolderListFragment.recyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            folders.addAll(folders_);
            // With no earlier rows, only the insertion is reported.
            notifyItemRangeInserted(0, folders_.size());
            if (folders.size() == 0) {
                FolderListFragment.emptyView.setVisibility(View.VISIBLE);
                FolderListFragment.recyclerView.setVisibility(View.GONE);
            } else {
                FolderListFragment.emptyView.setVisibility(View.GONE);
                FolderListFragment.recyclerView.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    private void openFolderVideos(Folder folder, View view)
    {
        // The folder is stored in the shared controller before the next screen starts, and the
        // screen change uses a slide-in animation.
        PlaybackController.getInstance().currentFolder = folder;
        Intent intent = new Intent(activity, M_VideoListActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.m_slide_in_left, R.anim.m_slide_stay_x);
    }


    private void showOptions(Folder folder, View view) {
        showOptionDialog(folder);
    }

    public final void showOptionDialog(Folder folder) {

        View view = activity.getLayoutInflater().inflate(R.layout.m_folder_option_dialog, null);

        BottomSheetDialog dialog = new BottomSheetDialog(activity);


        LinearLayout playButton = view.findViewById(R.id.option_play);
        LinearLayout playAudioButton = view.findViewById(R.id.option_play_audio);
        playButton.setOnClickListener((v) -> playFolder(folder, dialog, v));
        playAudioButton.setOnClickListener((v) -> playFolderAudio(folder, dialog, v));

        dialog.setContentView(view);
        dialog.show();
    }

    private void playFolder(Folder folder, BottomSheetDialog dialog, View view) {

        // An absent or empty video list returns at once and leaves the sheet open.
        if (folder == null || folder.getVideos() == null || folder.getVideos().size() == 0) {
            return;
        }

        // The queue becomes the folder's own list object. Playback starts with its first video at
        // the controller's savedPosition, which is not reset here.
        PlaybackController.getInstance().queue = folder.getVideos();
        PlaybackController.getInstance().currentFolder = folder;
        PlaybackController.getInstance().currentItem = folder.getVideos().get(0);
        if (PlaybackController.getInstance().service != null)
            PlaybackController.getInstance().service.playCurrent(PlaybackController.getInstance().savedPosition, false);
        Intent intent = new Intent(activity, M_PlayVideoActivity.class);
        activity.startActivity(intent);
        // The notification is refreshed only after the player screen has been started.
        if (PlaybackController.getInstance().service != null)
            PlaybackController.getInstance().service.refreshNotification();
        dialog.dismiss();

    }
    private void playFolderAudio(Folder folder, BottomSheetDialog dialog, View view) {


        if (folder == null || folder.getVideos() == null || folder.getVideos().size() == 0) {
            return;
        }

        // Follows the same steps as playFolder, but first switches the audio-mode setting on and
        // opens no player screen.
        AppSettings.getInstance(activity).setAudioMode(true);
        PlaybackController.getInstance().currentFolder = folder;
        PlaybackController.getInstance().queue = folder.getVideos();
        PlaybackController.getInstance().currentItem = folder.getVideos().get(0);
        if (PlaybackController.getInstance().service != null)
            PlaybackController.getInstance().service.playCurrent(PlaybackController.getInstance().savedPosition, false);


        dialog.dismiss();

    }


    /**
     * Holds one row's views. The three text views are marked selected, which lets a TextView set
     * to marquee ellipsizing scroll long text.
     */
    public class FolderViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView titleView;
        public TextView pathView;
        public TextView sizeView;
        public ImageView optionView;

        public FolderViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            titleView = itemView.findViewById(R.id.txtFolderName);
            pathView = itemView.findViewById(R.id.txtFolderPath);
            sizeView = itemView.findViewById(R.id.txtFolderSize);
            optionView = itemView.findViewById(R.id.imageViewOption);

            titleView.setSelected(true);
            pathView.setSelected(true);
            sizeView.setSelected(true);

        }
    }


}
