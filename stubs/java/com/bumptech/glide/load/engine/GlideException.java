package com.bumptech.glide.load.engine;

/** Stand-in for Glide's load error, com.bumptech.glide.load.engine.GlideException. */
public class GlideException extends Exception {
    public GlideException(String message, Throwable cause) {
        super(message, cause);
    }
}
