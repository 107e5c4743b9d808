package k8;

import java.util.concurrent.Future;

/** Stand-in for the ad SDK's listenable future. */
public interface zv1<V> extends Future<V> {
}
