package ads.core;

/** Stand-in for the ad SDK's result observer. */
public interface ResultObserver {
    void onSuccess(Object result);

    void onError(Throwable throwable);
}
