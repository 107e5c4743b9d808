/*
 * Holds one pw0, created at class initialization, and returns it from a().
 */
package k8;

public final class sw0 {
    public static final pw0 a = new pw0();

    public static pw0 a() {
        return a;
    }
}
