/*
 * Returns the Throwable from the given tw1's b(); a null source throws NullPointerException.
 */
package k8;

public final class sw1 {
    public static Throwable a(tw1 source) {
        return source.b();
    }
}
