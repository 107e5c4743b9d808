package androidx.core.graphics;

/** Stand-in for AndroidX's ColorUtils (colour utility). */
public final class ColorUtils {
    private ColorUtils() {
    }

    /** Returns the colour with its alpha replaced by the given alpha (0-255). */
    public static int setAlphaComponent(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
