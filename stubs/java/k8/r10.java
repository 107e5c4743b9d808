package k8;

/** Stand-in for an ad SDK internal value made of parts (plain: the parts are not needed). */
public final class r10 {
    public r10(hj1 a, ri1 b, g60 c, w60 d, Object e, g50 f, f80 g) {
    }
}
