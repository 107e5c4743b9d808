package ads.core;

/** Stand-in for the ad SDK's ad listener. */
public abstract class AbstractAdListener {
    public abstract void onAdFailedToShow(int errorCode);

    public abstract void onAdClosed();
}
