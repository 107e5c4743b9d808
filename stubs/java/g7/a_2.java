package g7;

/**
 * Stand-in for the mobile ads SDK's ad error (AdError), called g7.a_2 here: a code and a
 * message.
 */
public class a_2 {
    private final int code;
    private final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
