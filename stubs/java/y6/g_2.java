package y6;

/**
 * Stand-in for the media player library's track selection array, called y6.g_2 here (named by the
 * listeners).
 */
public final class g_2 {
}
