package n3;

/** Stand-in for the image loader library's load error, called n3.q_2 here. */
public class q_2 extends Exception {
    public q_2(String message, Throwable cause) {
        super(message, cause);
    }
}
