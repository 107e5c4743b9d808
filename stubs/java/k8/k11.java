package k8;

/** Stand-in for an ad SDK internal value made of parts (plain: the parts are not needed). */
public final class k11 {
    public k11(k50 a, d60 b, m60 c, w60 d, s50 e, w90 f, vc0 g, k70 h, qc0 i, p90 j) {
    }
}
