package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class k20 {
    public static tc2<xi1> a(f20 module) {
        return xi1::new;
    }
}
