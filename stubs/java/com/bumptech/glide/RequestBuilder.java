package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import h3.j_2;

/** Stand-in for the image loader library's request builder under its own name; the builder of h3.j_2. */
public class RequestBuilder extends j_2<Drawable> {
    RequestBuilder(Context context, Object model) {
        super(context, false);
        z0(model);
    }

    public RequestBuilder apply(RequestOptions options) {
        a(options);
        return this;
    }

    public void into(ImageView view) {
        u0(view);
    }
}
