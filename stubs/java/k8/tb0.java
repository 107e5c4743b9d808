package k8;

/** Stand-in for an ad SDK internal value made of parts (plain: the parts are not needed). */
public final class tb0 {
    public tb0(ht1<?> a) {
    }
}
