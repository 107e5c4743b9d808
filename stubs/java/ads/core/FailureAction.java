package ads.core;

/** Stand-in for the ad SDK's failure action. */
public interface FailureAction {
    void run();
}
