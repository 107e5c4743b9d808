package n6;

/**
 * Stand-in for the media player library's track group array, called n6.y_2 here (named by the
 * listeners).
 */
public final class y_2 {
}
