package com.google.android.material.theme.overlay;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for Material's MaterialThemeOverlay: there is no Material theme here, so the context stays as it is. */
public final class MaterialThemeOverlay {
    private MaterialThemeOverlay() {
    }

    public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return context;
    }
}
