/*
 * Builds a completable from one of three source types, selected by kind. Kind 1 runs an Action,
 * and kind 0 concatenates an Observable array through ArrayConcatSubscriber. Any other kind calls
 * a CallableTask.
 */
package app.concat;

import app.util.Preconditions2;
import composite.Exceptions;
import functions.Action;
import reactive.CompletableObserver;
import reactive.Observable;
import rx.RunnableDisposable;
import app.util.functional.CallableTask;

public final class SourceFlowable extends Observable {
    public final Object source;
    public final int kind;

    public SourceFlowable(Object src, int ops) {
        super();
        this.kind = ops;
        this.source = src;
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        switch (kind){
            case 1: {
                // The disposable reaches the observer before the work runs, so the observer can
                // dispose during run. Once it is disposed, neither onError nor onComplete is sent.
                RunnableDisposable d = new RunnableDisposable(Preconditions2.emptyRunnable);
                observer.onSubscribe(d);
                try {
                    ((Action) source).run();
                } catch (Throwable e) {
                    Exceptions.reportError(e);
                    if (!d.isDisposed()) {
                        observer.onError(e);
                    }
                    return;
                }
                if (!d.isDisposed()) {
                    observer.onComplete();
                }
            }
            break;
            default:{
                RunnableDisposable d = new RunnableDisposable(Preconditions2.emptyRunnable);
                observer.onSubscribe(d);
                try {
                    ((CallableTask) source).call();
                } catch (Throwable e) {
                    Exceptions.reportError(e);
                    if (!d.isDisposed()) {
                        observer.onError(e);
                    }
                    return;
                }
                if (!d.isDisposed()) {
                    observer.onComplete();
                }
            }
            break;
            case 0 :{
                ArrayConcatSubscriber parent = new ArrayConcatSubscriber(observer, (Observable[])source);
               // The observer receives the arbiter before the first source is subscribed, so it
               // can stop the chain from the start.
               observer.onSubscribe(parent.arbiter);
                parent.drain();
            }
                break;
        }

    }
}
