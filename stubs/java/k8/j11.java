package k8;

/** Stand-in for an ad SDK internal value made of parts (plain: the parts are not needed). */
public final class j11 {
    public j11(k50 a, d60 b, m60 c, w60 d, w90 e, k70 f, vc0 g, p90 h, s50 i) {
    }
}
