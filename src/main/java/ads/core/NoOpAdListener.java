/*
 * Ad listener whose failure-to-show and closed callbacks do nothing; the owner given to the
 * constructor is discarded.
 */
package ads.core;

public final class NoOpAdListener extends AbstractAdListener {
    public NoOpAdListener(ListenerOwner owner) {}

    @Override
    public final void onAdFailedToShow(int errorCode) {}

    @Override
    public final void onAdClosed() {}
}
