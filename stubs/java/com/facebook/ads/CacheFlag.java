package com.facebook.ads;

/** Stand-in for the Audience Network ads SDK's cache flags (CacheFlag) of an interstitial load. */
public enum CacheFlag {
    VIDEO
}
