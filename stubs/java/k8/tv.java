package k8;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

/** Stand-in for the ad SDK's parent component: its context, its module and plain providers for the rest. */
public final class tv {
    private static final tc2<Set<Object>> NONE = Collections::emptySet;
    private static final tc2<gc0<Object>> LISTENER = gc0::new;
    private static final tc2<Object> PLAIN = Object::new;

    public final nu m2 = new nu();
    private final tc2<Context> context;

    public tv(Context context) {
        this.context = () -> context;
    }

    public static tc2<Context> A(tv parent) {
        return parent.context;
    }

    public static tc2<Context> C(tv parent) {
        return parent.context;
    }

    public static tc2<Set<Object>> D(tv parent) {
        return NONE;
    }

    public static tc2<Set<Object>> E(tv parent) {
        return NONE;
    }

    public static tc2<Set<Object>> I(tv parent) {
        return NONE;
    }

    public static tc2<Set<Object>> J(tv parent) {
        return NONE;
    }

    public static tc2<Set<Object>> K(tv parent) {
        return NONE;
    }

    public static tc2<Set<Object>> Q(tv parent) {
        return NONE;
    }

    public static tc2<Set<Object>> R(tv parent) {
        return NONE;
    }

    public static tc2<Set<Object>> T(tv parent) {
        return NONE;
    }

    public static tc2<Set<Object>> U(tv parent) {
        return NONE;
    }

    public static tc2<Set<Object>> X(tv parent) {
        return NONE;
    }

    public static tc2<Set<Object>> h(tv parent) {
        return NONE;
    }

    public static tc2<Set<Object>> i(tv parent) {
        return NONE;
    }

    public static tc2<Set<Object>> j(tv parent) {
        return NONE;
    }

    public static tc2<Set<Object>> r(tv parent) {
        return NONE;
    }

    public static tc2<Set<Object>> s(tv parent) {
        return NONE;
    }

    public static tc2<Set<Object>> u(tv parent) {
        return NONE;
    }

    public static tc2<Set<Object>> v(tv parent) {
        return NONE;
    }

    public static tc2<Set<Object>> w(tv parent) {
        return NONE;
    }

    public static tc2<gc0<Object>> L(tv parent) {
        return LISTENER;
    }

    public static tc2<gc0<Object>> M(tv parent) {
        return LISTENER;
    }

    public static tc2<gc0<Object>> P(tv parent) {
        return LISTENER;
    }

    public static tc2<gc0<Object>> S(tv parent) {
        return LISTENER;
    }

    public static tc2<gc0<Object>> V(tv parent) {
        return LISTENER;
    }

    public static tc2<gc0<Object>> W(tv parent) {
        return LISTENER;
    }

    public static tc2<gc0<Object>> g(tv parent) {
        return LISTENER;
    }

    public static tc2<gc0<Object>> k(tv parent) {
        return LISTENER;
    }

    public static tc2<gc0<Object>> l(tv parent) {
        return LISTENER;
    }

    public static tc2<gc0<Object>> m(tv parent) {
        return LISTENER;
    }

    public static tc2<Object> B(tv parent) {
        return PLAIN;
    }

    public static tc2<Object> F(tv parent) {
        return PLAIN;
    }

    public static tc2<Object> G(tv parent) {
        return PLAIN;
    }

    public static tc2<Object> H(tv parent) {
        return PLAIN;
    }

    public static tc2<Object> N(tv parent) {
        return PLAIN;
    }

    public static tc2<Object> O(tv parent) {
        return PLAIN;
    }

    public static tc2<qw0> f(tv parent) {
        return qw0::new;
    }

    public static tc2<b70> x(tv parent) {
        return b70::new;
    }

    public static tc2<w90> y(tv parent) {
        return w90::new;
    }

    public static nu z(tv parent) {
        return parent.m2;
    }
}
