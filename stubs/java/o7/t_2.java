package o7;

/** Stand-in for a plain ad SDK internal value. */
public final class t_2 {
}
