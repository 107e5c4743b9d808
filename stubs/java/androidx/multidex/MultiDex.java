package androidx.multidex;

import android.content.Context;

/** Stand-in for the AndroidX multidex installer: a modern runtime loads every dex itself. */
public final class MultiDex {
    private MultiDex() {
    }

    /**
     * Empty body; AndroidX installs secondary dex files itself on runtimes without native multidex
     * support.
     */
    public static void install(Context context) {
    }
}
