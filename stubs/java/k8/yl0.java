package k8;

/** Stand-in for the ad SDK's ad component: what it gives. */
public abstract class yl0 {
    public abstract g60 a();

    public abstract m60 b();

    public abstract k50 c();

    public abstract d60 d();

    public abstract kc0 e();

    public abstract p11 f();

    public abstract j11 g();

    public abstract nm0 h();

    public abstract ce0 i();

    public abstract k70 j();

    public abstract wl0 k();

    public abstract qc0 l();

    public abstract m01 m();

    public abstract k11 n();
}
