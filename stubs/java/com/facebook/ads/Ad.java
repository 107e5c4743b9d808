package com.facebook.ads;

/** Stand-in for the Audience Network ads SDK's ad type (Ad), handed to the listeners. */
public interface Ad {
}
