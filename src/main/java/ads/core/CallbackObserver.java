/*
 * Adapts a success consumer and a failure action to ResultObserver, passing the success value on
 * and running the failure action without the error.
 */
package ads.core;

public final class CallbackObserver implements ResultObserver {
    public final ResultConsumer delegate;

    public final FailureAction errorHandler;

    /**
     * The owner argument is not stored.
     */
    public CallbackObserver(CallbackOwner ignored, ResultConsumer delegate, FailureAction errorHandler) {
        this.delegate = delegate;
        this.errorHandler = errorHandler;
    }

    @Override
    public final void onSuccess(Object response) {
        delegate.accept(response);
    }

    @Override
    public final void onError(Throwable throwable) {
        // The throwable is dropped, since errorHandler takes no argument.
        errorHandler.run();
    }
}
