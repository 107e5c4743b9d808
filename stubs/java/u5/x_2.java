package u5;

/**
 * Stand-in for the media player library's playback parameters type, called u5.x_2 here (named by
 * the listeners).
 */
public final class x_2 {
}
