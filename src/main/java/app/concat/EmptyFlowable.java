/*
 * A single shared completable source that, for every subscriber, hands over
 * EmptyDisposable.INSTANCE and then completes at once.
 */
package app.concat;

import disposables.EmptyDisposable;
import reactive.CompletableObserver;
import reactive.Observable;

public final class EmptyFlowable extends Observable {
    public static final EmptyFlowable INSTANCE =
            new EmptyFlowable();


    @Override
    public final void subscribeActual(CompletableObserver observer) {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onComplete();
    }
}
