package androidx.lifecycle;

/** Stand-in for the AndroidX lifecycle owner: getLifecycle gives its lifecycle. */
public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
