/*
 * Shows the current play queue with thumbnails and lets the user jump to an item or remove one.
 * Tapping a row makes it PlaybackController's current item and asks the service to play it from
 * position 0. The remove button drops the row, writes this adapter's list back as the controller's
 * queue and rebinds every row through setPlayingVideos.
 */
package app.ui.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import connect.app.hdvideoplayer.R;

import media.MediaItem;

import net.steamcrafted.materialiconlib.MaterialIconView;

import app.player.PlaybackController;

import java.util.ArrayList;

public class PlayingListAdapter extends RecyclerView.Adapter<PlayingListAdapter.PlayingViewHolder> {

  public Activity activity;
  public ArrayList<MediaItem> playingVideos = new ArrayList<MediaItem>();

  public PlayingListAdapter(Activity activity) {
    this.activity = activity;
  }

  @Override
  public PlayingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_item_video_playing, null);
    return new PlayingViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(PlayingViewHolder holder, int position) {
    MediaItem video = playingVideos.get(position);

    holder.titleView.setText(video.getTitle());
    // Glide loads the thumbnail from the video's file path, using the application context rather
    // than the activity.
    Glide.with(this.activity.getApplicationContext()).load(video.getPath()).into(holder.thumbView);
    holder.pathView.setText(video.getPath());

    holder.itemView.setOnClickListener((v) -> {
      PlaybackController.getInstance().currentItem = video;
      PlaybackController.getInstance().service.playCurrent(0L, false);
    });
    
    // The position is captured when the row is bound and is used as the index to remove.
    holder.removeButton.setOnClickListener((v) -> removeAt(position, v));


  }

  @Override
  public int getItemCount() {
    return playingVideos.size();
  }


  private void removeAt(int position, View view){
    playingVideos.remove(position);
    // The controller's queue becomes this adapter's own list object. Passing that list back to
    // setPlayingVideos works because the method copies its argument before clearing.
    PlaybackController.getInstance().queue = playingVideos;
    setPlayingVideos(PlaybackController.getInstance().queue);
  }

  public void setPlayingVideos(ArrayList<MediaItem> playingVideos) {
    if (playingVideos == null)
      playingVideos = new ArrayList<>();

    // The copy matters when the argument is this.playingVideos itself, as removeAt passes it:
    // without it, clear would empty the source before addAll.
    ArrayList<MediaItem> copy = new ArrayList<>(playingVideos);

    int countBeforeUpdate = this.playingVideos.size();
    if (countBeforeUpdate != 0) {
      this.playingVideos.clear();
      this.playingVideos.addAll(copy);
      notifyItemRangeRemoved(0, countBeforeUpdate);

    } else {
      this.playingVideos.addAll(copy);
    }

    // All old rows are reported removed and all new ones inserted, so every row is rebound. That
    // also refreshes the positions the remove buttons captured.
    notifyItemRangeInserted(0, copy.size());
  }

  public class PlayingViewHolder extends RecyclerView.ViewHolder {
    public View itemView;
    public TextView titleView;
    public TextView pathView;
    public ImageView thumbView;
    public MaterialIconView removeButton;

    public PlayingViewHolder(View itemView) {
      super(itemView);
      this.itemView = itemView;

      pathView = itemView.findViewById(R.id.txtVideoPath);
      titleView = itemView.findViewById(R.id.txtVideoTitle);
      thumbView = itemView.findViewById(R.id.imageView);
      removeButton = itemView.findViewById(R.id.btn_remove_to_playingList);

      titleView.setSelected(true);
      pathView.setSelected(true);

    }
  }
}
