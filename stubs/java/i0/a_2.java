package i0;

/** Stand-in for the AndroidX colour utility (ColorUtils) that the code calls as i0.a_2. */
public final class a_2 {
    private a_2() {
    }

    /** Returns the colour with its alpha replaced by the given alpha (0-255). */
    public static int m(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
