package q7;

/** Stand-in for a plain ad SDK internal value. */
public final class a_2 {
}
