package z5;

/**
 * Stand-in for the media player library's extractors factory, called z5.e_2 here (handed to the
 * media source builder; the stand-in player parses no media).
 */
public final class e_2 {
}
