package x5;

/**
 * Stand-in for the media player library's decoder counters, called x5.d_2 here (named by the
 * analytics listener).
 */
public final class d_2 {
}
