package y6;

/**
 * Stand-in for the media player library's default track selector, called y6.c_2 here (handed to the
 * player factory; the stand-in player selects no tracks).
 */
public final class c_2 {
    public c_2(a_2.a_3 trackSelectionFactory) {
    }
}
