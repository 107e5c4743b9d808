package e1;

/**
 * Stand-in for the AndroidX lifecycle's generated-adapter interface, called e1.d_2 here: the
 * generated <Observer>_LifecycleAdapter calls the observer's methods for an event.
 */
public interface d_2 {
    void a(i_2 owner, e_2.b_2 event, boolean onAny, n_2 logger);
}
