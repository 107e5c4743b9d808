package k8;

/** Stand-in for an ad SDK internal listener entry (plain, no ad content). */
public final class gc0<T> {
}
