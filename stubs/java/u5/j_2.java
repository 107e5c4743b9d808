package u5;

/**
 * Stand-in for the media player library's playback error, called u5.j_2 here (the stand-in player
 * reports none).
 */
public final class j_2 extends Exception {
}
