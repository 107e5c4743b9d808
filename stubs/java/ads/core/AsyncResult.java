package ads.core;

import java.util.concurrent.Future;

/** Stand-in for the ad SDK's future result. */
public interface AsyncResult<T> extends Future<T> {
}
