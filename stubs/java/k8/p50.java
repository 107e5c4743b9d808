package k8;

/** Stand-in for a plain ad SDK internal value. */
public final class p50 {
}
