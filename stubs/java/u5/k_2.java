package u5;

import android.content.Context;

/** Stand-in for the media player library's player factory, called u5.k_2 here. */
public final class k_2 {
    private k_2() {
    }

    /** Creates a player; the track selector picks nothing here, as the player renders nothing. */
    public static i0_2 g(Context context, y6.c_2 trackSelector) {
        return new i0_2(context);
    }
}
