package n6;

import android.net.Uri;

/**
 * Stand-in for the media player library's media source for one URI, called n6.o_2 here, with its
 * builder b_2. The stand-in player reads the URI itself.
 */
public final class o_2 {
    public final Uri uri;

    private o_2(Uri uri) {
        this.uri = uri;
    }

    /** The media source builder. */
    public static final class b_2 {
        public b_2(b7.k_2.a_2 dataSourceFactory) {
        }

        /** Sets the extractors factory (the stand-in player parses no media). */
        public void b(z5.e_2 extractorsFactory) {
        }

        /** Creates the media source for the URI. */
        public o_2 a(Uri uri) {
            return new o_2(uri);
        }
    }
}
