package k8;

/** Stand-in for the ad SDK's parent module: plain providers. */
public final class nu {
    private static final tc2<Object> PLAIN = Object::new;

    public static tc2<Object> B(nu module) {
        return PLAIN;
    }

    public static tc2<Object> D(nu module) {
        return PLAIN;
    }

    public static tc2<Object> J(nu module) {
        return PLAIN;
    }

    public static tc2<Object> K(nu module) {
        return PLAIN;
    }

    public static tc2<Object> L(nu module) {
        return PLAIN;
    }

    public static tc2<Object> M(nu module) {
        return PLAIN;
    }

    public static tc2<Object> N(nu module) {
        return PLAIN;
    }

    public static tc2<Object> Z(nu module) {
        return PLAIN;
    }

    public static tc2<Object> e0(nu module) {
        return PLAIN;
    }

    public static tc2<Object> i0(nu module) {
        return PLAIN;
    }

    public static tc2<Object> k0(nu module) {
        return PLAIN;
    }

    public static tc2<Object> n0(nu module) {
        return PLAIN;
    }

    public static tc2<Object> o0(nu module) {
        return PLAIN;
    }

    public static tc2<Object> q0(nu module) {
        return PLAIN;
    }

    public static tc2<Object> s0(nu module) {
        return PLAIN;
    }

    public static tc2<op1> R(nu module) {
        return op1::new;
    }

    /** A plain value. */
    public Object n() {
        return new Object();
    }
}
