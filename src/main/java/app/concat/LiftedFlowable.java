/*
 * Completable source that subscribes an adapter observer to a PeekFlowable. The adapter is chosen
 * by kind: 0 from the one-argument constructor, 1 from the constructor that also takes a
 * SingleMapper. Both adapters receive this object, so they can read source and mapper from it.
 */
package app.concat;

import disposables.SwappableDisposable;
import inner.InnerObserver;
import app.tasks2.SingleMapper;
import observers.ArbiterObserver;
import reactive.CompletableObserver;
import reactive.Observable;

public final class LiftedFlowable extends Observable {
    public final PeekFlowable source;
    public final int kind;
    public final SingleMapper mapper;
    public LiftedFlowable(PeekFlowable source){
        super();
        this.kind = 0;
        this.source = source;
        this.mapper = null;
    }

    public LiftedFlowable(PeekFlowable source, SingleMapper mapper) {
        super();
        this.kind = 1;
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        // Kind 0 lets the InnerObserver receive onSubscribe from the source itself. The other
        // branch gives the observer a SwappableDisposable before subscribing and shares that same
        // disposable with the ArbiterObserver.
        switch (kind){
            case 0: {
                InnerObserver lifted = new InnerObserver(this, observer);
                source.subscribe(lifted);
            }
            break;
            default: {
                SwappableDisposable d= new SwappableDisposable();
                observer.onSubscribe(d);
                ArbiterObserver parent = new ArbiterObserver(this, observer, d);
                source.subscribe(parent);
            }
            break;
        }


    }

}
