package nb;

import java.util.Locale;

/** Stand-in for the HTML node library's name normaliser. */
public final class b_2 {
    private b_2() {
    }

    /** Lower case, locale independent; null gives "". */
    public static String a(String name) {
        return name == null ? "" : name.toLowerCase(Locale.ROOT);
    }
}
