package com.bumptech.glide.request;

import d4.h_2;

/** Stand-in for the image loader library's request options under their own name; the options of d4.h_2. */
public class RequestOptions extends h_2 {
    public static RequestOptions placeholderOf(int placeholder) {
        RequestOptions options = new RequestOptions();
        options.placeholder = placeholder;
        return options;
    }
}
