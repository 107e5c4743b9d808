/*
 * On each get(), builds a new ox from the current values of its Context and dp2 providers; a() is
 * a static factory for it.
 */
package k8;

import android.content.Context;

public final class sx implements hc2 {
    public final tc2<Context> a;
    public final tc2<dp2> b;

    public sx(tc2<Context> a, tc2<dp2> b) {
        this.a = a;
        this.b = b;
    }

    public static sx a(tc2<Context> contextProvider, tc2<dp2> dpProvider) {
        return new sx(contextProvider, dpProvider);
    }

    @Override
    public final Object get() {
        return new ox(this.a.get(), this.b.get());
    }
}
