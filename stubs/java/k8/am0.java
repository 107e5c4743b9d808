package k8;

import android.content.Context;

/** Stand-in for an ad SDK internal module method giving a plain value. */
public final class am0 {
    public static wl0 a(r10 base, Context context, qr config, oe0 options, tb0 parts, s50 a, b70 b, m20 c, ri1 d,
            op1 e) {
        return new wl0();
    }
}
