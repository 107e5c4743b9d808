package k8;

/** Stand-in for an ad SDK internal value made of parts (plain: the parts are not needed). */
public final class g50 {
    public g50(ri1 a, Object b, qw0 c) {
    }
}
