/*
 * Implements uv2's hooks for one context and zb: a() calls G4 on the client with the wrapped
 * context, c() calls iv2.j with "rewarded_video" and returns a new k_2, and d() delegates through
 * iv2.m.
 */
package k8;

import android.content.Context;

public final class sv2 extends uv2 {
    public final iv2 d;
    public final Context b;
    public final zb c;

    public sv2(iv2 outer, Context context, zb source) {
        this.d = outer;
        this.b = context;
        this.c = source;
    }

    @Override
    public final Object a(zw2 client) {
        return client.G4(com.google.android.gms.dynamic.ObjectWrapper.wrap(this.b), this.c, 204204000);
    }

    @Override
    public final Object c() {
        iv2.j(this.b, "rewarded_video");
        return new k_2();
    }

    @Override
    public final Object d() {
        return iv2.m(this.d).c(this.b, this.c);
    }
}
