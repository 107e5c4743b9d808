package nb;

import java.util.ArrayDeque;

/** Stand-in for the HTML node library's string builder pool. */
public final class c_2 {
    private static final int MAX_POOLED = 8;
    private static final ThreadLocal<ArrayDeque<StringBuilder>> POOL = ThreadLocal.withInitial(ArrayDeque::new);

    private c_2() {
    }

    /** Borrows an empty builder from this thread's pool. */
    public static StringBuilder b() {
        StringBuilder sb = POOL.get().poll();
        return sb != null ? sb : new StringBuilder();
    }

    /** Returns the builder's text and gives the builder back to the pool. */
    public static String m(StringBuilder sb) {
        String s = sb.toString();
        sb.setLength(0);
        ArrayDeque<StringBuilder> pool = POOL.get();
        if (pool.size() < MAX_POOLED) {
            pool.push(sb);
        }
        return s;
    }
}
