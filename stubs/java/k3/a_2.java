package k3;

/** Stand-in for the image loader library's data source, called k3.a_2 here: where a result came from. */
public enum a_2 {
    LOCAL,
    REMOTE
}
