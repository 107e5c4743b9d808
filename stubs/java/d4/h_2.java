package d4;

/**
 * Stand-in for the image loader library's request options, called d4.h_2 here: the placeholder
 * and the time of the video frame to show.
 */
public class h_2 {
    /** Drawable resource shown while loading and after a failure; 0 for none. */
    public int placeholder;
    /** Time of the video frame, in microseconds; negative for the default frame. */
    public long frameMicros = -1;

    public static h_2 l0(int placeholder) {
        h_2 options = new h_2();
        options.placeholder = placeholder;
        return options;
    }

    public h_2 g(long frameMicros) {
        this.frameMicros = frameMicros;
        return this;
    }
}
