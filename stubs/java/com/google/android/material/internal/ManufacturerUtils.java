package com.google.android.material.internal;

import android.os.Build;

/**
 * Stand-in for Material's ManufacturerUtils, the device maker check (the one maker whose fields need an empty
 * hint).
 */
public final class ManufacturerUtils {
    private ManufacturerUtils() {
    }

    public static boolean isMeizuDevice() {
        return "meizu".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
