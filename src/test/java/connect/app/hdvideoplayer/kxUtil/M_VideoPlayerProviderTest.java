/*
 * Checks the share path from a folder's video list. Choosing share on a video's option menu must
 * send a chooser that wraps a send intent whose stream is a content URI of the app's provider.
 * Querying that URI must return a cursor whose first row has the file's display name and byte
 * size. Both the URI layout and the cursor wrapper type are fixed here, so a change to the
 * provider's path mapping or to its query result fails this test.
 */
package connect.app.hdvideoplayer.kxUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import connect.app.hdvideoplayer.R;
import connect.app.hdvideoplayer.TestDevice;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wrapper.ProviderCursorWrapper;

/** A video shared from the list is served by the app's file provider. */
@RunWith(RobolectricTestRunner.class)
public class M_VideoPlayerProviderTest {

    @Test
    public void aSharedVideoGoesOutAsAContentUriThatTheProviderServesWithNameAndSize() throws Exception {
        TestDevice device = new TestDevice();
        File clip = device.addVideo("Movies", "Clip.mp4", 60_000);
        device.openFolders();
        device.choose(TestDevice.near(device.openFolder("Movies"), "Clip", R.id.imageViewOption), R.id.option_share);

        // The chooser is the last intent the device recorded as sent, and the send intent rides
        // inside it as EXTRA_INTENT.
        Intent chooser = device.sent.get(device.sent.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://connect.app.hdvideoplayer.provider/external/Movies/Clip.mp4", uri.toString());

        try (Cursor cursor = device.app.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(cursor instanceof ProviderCursorWrapper);
            assertTrue(cursor.moveToFirst());
            assertEquals("Clip.mp4", cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            // Compared with the length of the file written on disk, so the provider must report
            // that file's real byte count.
            assertEquals(clip.length(), cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }
    }
}
