package com.bumptech.glide.request;

/**
 * Stand-in for Glide's request options, com.bumptech.glide.request.RequestOptions: the placeholder
 * and the time of the video frame to show.
 */
public class RequestOptions {
    /** Drawable resource shown while loading and after a failure; 0 for none. */
    public int placeholder;
    /** Time of the video frame, in microseconds; negative for the default frame. */
    public long frameMicros = -1;

    public static RequestOptions placeholderOf(int placeholder) {
        RequestOptions options = new RequestOptions();
        options.placeholder = placeholder;
        return options;
    }

    public RequestOptions frame(long frameMicros) {
        this.frameMicros = frameMicros;
        return this;
    }
}
