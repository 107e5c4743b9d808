package ob;

/** Stand-in for the HTML node library's document, here only the holder of its output settings. */
public class f_2 {
    private final a_2 settings = new a_2();

    /** The base URI is not needed here. */
    public f_2(String baseUri) {
    }

    public a_2 P0() {
        return settings;
    }

    /** The document's output settings: HTML syntax in UTF-8, the only ones used here, so nothing to hold. */
    public static class a_2 {
    }
}
