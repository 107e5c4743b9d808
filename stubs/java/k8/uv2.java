package k8;

/** Stand-in for the ad SDK's remote call with fallbacks: the remote call, the fallback, the local call. */
public abstract class uv2 {
    public abstract Object a(zw2 client);

    public abstract Object c();

    public abstract Object d();
}
