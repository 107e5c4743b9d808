/*
 * FileProvider under a fixed authority that wraps each query result in ProviderCursorWrapper;
 * getUriForFile builds content URIs under that same authority.
 */
package connect.app.hdvideoplayer.kxUtil;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Objects;

import wrapper.ProviderCursorWrapper;

public class M_VideoPlayerProvider extends FileProvider {

    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, "connect.app.hdvideoplayer.provider", file);
    }


    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = super.query(uri, projection, selection, selectionArgs, sortOrder);
        // If the base query returns a null cursor, this throws NullPointerException instead of
        // wrapping it.
        Objects.requireNonNull(cursor);
        return new ProviderCursorWrapper(cursor);
    }
}
