/*
 * Checks the sort orders of the folder and video list fragments on lists set straight into their
 * fields. The orders are by name ignoring case with the path breaking ties, the same reversed, and
 * by size from largest.
 */
package listing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import folder.Folder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import media.MediaItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListSortTest {

    /**
     * Builds a folder holding the given number of size-1 videos under its path, so its video count
     * is what the size sort compares.
     */
    private static Folder folder(String name, String path, int videos) {
        Folder folder = new Folder(name, path);
        for (int i = 0; i < videos; i++) {
            folder.getVideos().add(new MediaItem(path + "/" + i + ".mp4", 1));
        }
        return folder;
    }

    @Test
    public void foldersSortByNameIgnoringCaseThenPathAndBySizeByTheirVideoCount() {
        Folder beta = folder("beta", "/s/beta", 1);
        Folder alpha = folder("Alpha", "/s/Alpha", 3);
        Folder moviesX = folder("Movies", "/x/Movies", 2);
        Folder moviesA = folder("Movies", "/a/Movies", 2);
        FolderListFragment fragment = new FolderListFragment();
        fragment.folders = new ArrayList<>(Arrays.asList(beta, alpha, moviesX, moviesA));

        // The two Movies folders tie on name, so their paths decide: /a/Movies comes before
        // /x/Movies. Descending reverses both keys.
        assertEquals(Arrays.asList(alpha, beta, moviesA, moviesX), fragment.sortByNameAsc(fragment.folders));
        assertEquals(Arrays.asList(moviesX, moviesA, beta, alpha), fragment.sortByNameDesc(fragment.folders));
        List<Folder> bySize = fragment.sortBySizeDesc();
        // sortBySizeDesc takes no argument, sorts fragment.folders itself and returns that same
        // list. Counts 3, 2, 2, 1 give alpha, the two Movies, then beta, with moviesX staying
        // ahead of moviesA as in the input.
        assertSame(fragment.folders, bySize);
        assertEquals(Arrays.asList(alpha, moviesX, moviesA, beta), bySize);
    }

    @Test
    public void videosSortByNameIgnoringCaseThenPathAndBySizeLargestFirst() {
        MediaItem b = new MediaItem("/m/b.mp4", 10);
        MediaItem a = new MediaItem("/m/A.mp4", 30);
        MediaItem clipX = new MediaItem("/x/Clip.mp4", 20);
        MediaItem clipA = new MediaItem("/a/Clip.mp4", 20);
        VideoListFragment fragment = new VideoListFragment();
        fragment.videos = new ArrayList<>(Arrays.asList(b, a, clipX, clipA));

        // The two Clip.mp4 videos tie on name, so their paths decide. By size (30, 20, 20, 10),
        // the equal sizes keep clipX first, as in the input.
        assertEquals(Arrays.asList(a, b, clipA, clipX), fragment.sortByNameAsc(fragment.videos));
        assertEquals(Arrays.asList(clipX, clipA, b, a), fragment.sortByNameDesc(fragment.videos));
        assertEquals(Arrays.asList(a, clipX, clipA, b), fragment.sortBySizeDesc());
    }
}
