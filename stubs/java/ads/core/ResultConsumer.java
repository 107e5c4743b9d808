package ads.core;

/** Stand-in for the ad SDK's result consumer. */
public interface ResultConsumer {
    void accept(Object result);
}
