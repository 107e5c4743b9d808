/*
 * Holds one tw, created at class initialization, and returns it from a().
 */
package k8;

public final class sw {
    public static final tw a = new tw();

    public static tw a() {
        return a;
    }
}
