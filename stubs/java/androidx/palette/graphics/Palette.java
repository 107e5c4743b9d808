package androidx.palette.graphics;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Stand-in for AndroidX's Palette: finds a bitmap's most common colour (the average of the opaque
 * pixels in the most crowded of 4096 colour boxes, over a sample grid).
 */
public final class Palette {
    private final Integer dominant;

    private Palette(Integer dominant) {
        this.dominant = dominant;
    }

    /** A builder for the bitmap's palette. */
    public static Builder from(Bitmap bitmap) {
        return new Builder(bitmap);
    }

    /** The bitmap's most common colour, or the default when it has no opaque pixel. */
    public int getDominantColor(int defaultColor) {
        return dominant != null ? dominant : defaultColor;
    }

    public static final class Builder {
        private final Bitmap bitmap;

        Builder(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        /** Generates the palette. */
        public Palette generate() {
            int[] count = new int[4096];
            long[][] sum = new long[4096][3];
            int step = Math.max(1, Math.max(bitmap.getWidth(), bitmap.getHeight()) / 64);
            int best = -1;
            for (int y = 0; y < bitmap.getHeight(); y += step) {
                for (int x = 0; x < bitmap.getWidth(); x += step) {
                    int pixel = bitmap.getPixel(x, y);
                    // Every pixel with alpha of at least 128 counts and none is dropped for
                    // lightness, while AndroidX's default filter drops near-black and near-white
                    // colours and finds colours by median cut, not these fixed boxes.
                    if (Color.alpha(pixel) < 128) {
                        continue;
                    }
                    int r = Color.red(pixel), g = Color.green(pixel), b = Color.blue(pixel);
                    int box = (r >> 4) << 8 | (g >> 4) << 4 | b >> 4;
                    count[box]++;
                    sum[box][0] += r;
                    sum[box][1] += g;
                    sum[box][2] += b;
                    if (best < 0 || count[box] > count[best]) {
                        best = box;
                    }
                }
            }
            if (best < 0) {
                return new Palette(null);
            }
            int n = count[best];
            return new Palette(Color.rgb((int) (sum[best][0] / n), (int) (sum[best][1] / n), (int) (sum[best][2] / n)));
        }
    }
}
