package b7;

/**
 * Stand-in for the media player library's bandwidth meter, called b7.o_2 here (handed to the track
 * selection factory; nothing is measured).
 */
public final class o_2 {
}
