package com.bumptech.glide.request.target;

/** Stand-in for Glide's target, com.bumptech.glide.request.target.Target: what receives a result. */
public interface Target<R> {
    /** Asks for the resource at its original width and height. */
    int SIZE_ORIGINAL = Integer.MIN_VALUE;

    void onResourceReady(R resource);

    void onLoadFailed();
}
