package androidx.lifecycle;

/** Stand-in for the AndroidX lifecycle observer marker. */
public interface LifecycleObserver {
}
