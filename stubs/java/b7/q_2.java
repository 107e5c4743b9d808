package b7;

/**
 * Stand-in for the media player library's default data source factory, called b7.q_2 here (the
 * stand-in player reads only the source's URI).
 */
public final class q_2 implements k_2.a_2 {
    public q_2(android.content.Context context, String userAgent) {
    }
}
