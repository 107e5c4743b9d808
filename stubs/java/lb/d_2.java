package lb;

/** Stand-in for the HTML node library's serialization exception. */
public class d_2 extends RuntimeException {
    public d_2(Throwable cause) {
        super(cause);
    }
}
