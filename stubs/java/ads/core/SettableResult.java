package ads.core;

import java.util.concurrent.CompletableFuture;

/** Stand-in for the ad SDK's settable future result: the JDK's completable future. */
public final class SettableResult<T> extends CompletableFuture<T> implements AsyncResult<T> {
}
