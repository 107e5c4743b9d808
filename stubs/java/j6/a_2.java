package j6;

/**
 * Stand-in for the media player library's metadata type, called j6.a_2 here (named by the analytics
 * listener).
 */
public final class a_2 {
}
