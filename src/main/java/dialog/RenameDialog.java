/*
 * Renames a video's file from a dialog and keeps the list in step. The fields are filled by
 * newInstance. The OK button passes the trimmed text to rename, which renames the file on disk
 * first. Only then does it swap the entry in the adapter and tell the hosting screen.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import app.player.BasePlayerActivity;
import app.ui.list.VideoAdapter;

import media.MediaItem;

import java.io.File;

/**
 * Asks for a new name for a video, renames its file (the extension stays) and puts the renamed
 * entry in the adapter's list in its place.
 */
public class RenameDialog extends DialogFragment {

    public Context context;
    public VideoAdapter adapter;
    public MediaItem video;

    public static RenameDialog newInstance(Context context, VideoAdapter adapter, MediaItem video) {
        RenameDialog dialog = new RenameDialog();
        dialog.context = context;
        dialog.adapter = adapter;
        dialog.video = video;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Prefilled with the current title, which has no extension; rename adds the extension
        // back.
        final EditText input = new EditText(context);
        input.setSingleLine(true);
        input.setText(video.getTitle());
        return new AlertDialog.Builder(context)
                .setTitle("Rename")
                .setView(input)
                .setPositiveButton(android.R.string.ok, (d, which) -> rename(input.getText().toString().trim()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public final void rename(String newTitle) {
        File file = new File(video.getPath());
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Example: "clip.mp4" renamed to "holiday" becomes "holiday.mp4" in the same folder. A
        // name with no dot, or only a leading one, gets nothing added.
        File target = new File(file.getParentFile(), newTitle + (dot > 0 ? name.substring(dot) : ""));
        // An empty name, an existing target or a failed renameTo stops here with a toast, and the
        // file and the list stay as they were.
        if (newTitle.isEmpty() || target.exists() || !file.renameTo(target)) {
            Toast.makeText(context, "Could not rename " + name, Toast.LENGTH_SHORT).show();
            return;
        }
        // equals compares paths, so this finds the old entry even when video is a different object
        // with the same path.
        int index = adapter.videos.indexOf(video);
        // The new item built from the new path gets a fresh name, title and folder. The size is
        // carried over, and the entry keeps its place in the list.
        adapter.videos.set(index, new MediaItem(target.getPath(), video.getSize()));
        adapter.setVideos(adapter.videos);
        // As after a delete, the screen hands the changed list on.
        if (context instanceof BasePlayerActivity)
            ((BasePlayerActivity) context).onPlaylistChanged(adapter.videos);
    }
}
