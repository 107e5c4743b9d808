package u5;

/**
 * Stand-in for the media player library's media format type, called u5.o_2 here (named by the
 * analytics listener).
 */
public final class o_2 {
}
