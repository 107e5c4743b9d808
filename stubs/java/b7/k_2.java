package b7;

/**
 * Stand-in for the media player library's data source interface, called b7.k_2 here: only its
 * factory type a_2.
 */
public interface k_2 {

    /** A data source factory. */
    interface a_2 {
    }
}
