package com.bumptech.glide;

import android.content.Context;

/**
 * Stand-in for Glide's entry point, com.bumptech.glide.Glide: with() gives a RequestManager that
 * starts requests for one context.
 */
public class Glide {
    private Glide() {
    }

    /**
     * A new manager is made on each call, tied to no lifecycle, whereas Glide reuses one per
     * activity, fragment or application.
     */
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
