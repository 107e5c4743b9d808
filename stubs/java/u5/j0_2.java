package u5;

/**
 * Stand-in for the media player library's timeline type, called u5.j0_2 here (named by the event
 * listener).
 */
public final class j0_2 {
}
