/*
 * Completable source that lets a consumer see errors and an action run on completion. Every
 * subscription wraps downstream in a kind-0 ForwardingObserver, which reads consumer and action
 * from this object, and subscribes it to source.
 */
package app.concat;

import functions.Action;
import functions.Consumer;
import reactive.CompletableObserver;
import reactive.Observable;

public final class PeekFlowable extends Observable {
    public final Observable source;
    public final Consumer consumer;
    public final Action action;
    public PeekFlowable(Observable source, Consumer consumer, Action action){
        super();
        this.source = source;
        this.consumer = consumer;
        this.action = action;
    }

    @Override
    public final void subscribeActual(CompletableObserver downstream) {
        ForwardingObserver parent = new ForwardingObserver(this, downstream);

        source.subscribe(parent);
    }
}
