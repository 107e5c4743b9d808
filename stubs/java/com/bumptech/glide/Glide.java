package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

import h3.b_2;

/** Stand-in for the image loader library's entry point under its own name; the loader of h3.b_2. */
public class Glide extends b_2 {
    private Glide(Context context) {
        super(context);
    }

    public static Glide with(Activity activity) {
        return new Glide(activity);
    }

    /** A request for a file path, an http(s) URL or a drawable resource id. */
    public RequestBuilder load(Object model) {
        return new RequestBuilder(context, model);
    }
}
