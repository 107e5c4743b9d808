package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for Glide's RequestManager, com.bumptech.glide.RequestManager (what Glide.with gives):
 * it starts requests for one context.
 */
public class RequestManager {
    protected final Context context;

    protected RequestManager(Context context) {
        this.context = context;
    }

    /** A request for a file path, an http(s) URL or a drawable resource id, shown as a Drawable. */
    public RequestBuilder<Drawable> load(Object model) {
        return new RequestBuilder<Drawable>(context, false).load(model);
    }

    /** A request whose result is a Bitmap. */
    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(context, true);
    }
}
