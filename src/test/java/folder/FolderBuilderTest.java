/*
 * Checks that FolderBuilder.build groups media items by their parent directory and names each
 * folder by the directory's last segment. Folders, and the videos in each, come in the order first
 * met in the input.
 */
package folder;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import media.MediaItem;

import org.junit.Test;

public class FolderBuilderTest {

    @Test
    public void groupsVideosByTheirDirectoryInTheOrderFirstMet() {
        MediaItem a = new MediaItem("/sd/Movies/a.mp4", 10);
        MediaItem b = new MediaItem("/sd/Camera/b.mp4", 20);
        MediaItem c = new MediaItem("/sd/Movies/c.mkv", 30);
        MediaItem d = new MediaItem("/sd/Old/Movies/d.mp4", 40);

        // Expected groups are /sd/Movies with a and c, /sd/Camera with b, then /sd/Old/Movies with
        // d. c joins the first folder even though b comes between them.
        ArrayList<Folder> folders = FolderBuilder.build(new ArrayList<>(List.of(a, b, c, d)));

        assertEquals(3, folders.size());
        assertEquals("Movies", folders.get(0).getName());
        assertEquals("/sd/Movies", folders.get(0).getPath());
        assertEquals(List.of(a, c), folders.get(0).getVideos());
        assertEquals("Camera", folders.get(1).getName());
        assertEquals(List.of(b), folders.get(1).getVideos());
        // Same name, other directory: a folder of its own.
        assertEquals("Movies", folders.get(2).getName());
        assertEquals("/sd/Old/Movies", folders.get(2).getPath());
        assertEquals(List.of(d), folders.get(2).getVideos());
    }
}
