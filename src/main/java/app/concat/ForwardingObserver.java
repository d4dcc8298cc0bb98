/*
 * Wraps a downstream observer in one of three modes chosen by kind. Kind 0 serves PeekFlowable: it
 * runs the owner's consumer on error and its action on completion before forwarding. Kind 1 maps
 * each success value through the owner, a Function. Any other kind treats the owner as a
 * CallbackSet: its onSuccess and onError callbacks run before the matching downstream signal, and
 * cleanup follows. The upstream field is shared by every path. It is stored on onSubscribe and set
 * to ObjectHelper.DISPOSED once a callback-mode signal or dispose has run, so later callback-mode
 * signals skip their normal forwarding.
 */
package app.concat;

import app.util.Preconditions2;
import callbacks.CallbackSet;
import composite.CompositeException;
import composite.Exceptions;
import disposables.ObjectHelper;
import functions.Function;
import reactive.CompletableObserver;
import reactive.SingleObserver;
import rx.Disposable;

public final class ForwardingObserver implements CompletableObserver, Disposable, SingleObserver {

    public final Object downstream;
    /**
     * 0 for the PeekFlowable constructor. Otherwise it is the value the second constructor
     * receives, with 1 selecting the mapping mode.
     */
    public final int kind;
    public final Object owner;

    public Disposable upstream;


    public ForwardingObserver(PeekFlowable owner,
                       CompletableObserver actual) {
        this.kind = 0;
        this.owner = owner;
        this.downstream = actual;
    }
    /**
     * downstream must be a SingleObserver, and owner must match the mode: a Function when drop is
     * 1, and a CallbackSet for any other value.
     */
    public ForwardingObserver(SingleObserver downstream, Object owner, int drop){
        this.kind = drop;
        this.downstream = downstream;
        this.owner = owner;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        switch (kind){
            case 0:
            {
                CompletableObserver d1 = (CompletableObserver) downstream;
                // Only when ObjectHelper.setOnce accepts the current upstream is d stored and this
                // wrapper passed downstream. Downstream therefore disposes through this object's
                // dispose rather than through the raw upstream.
                if (ObjectHelper.setOnce(this.upstream, d)) {
                    this.upstream = d;
                    d1.onSubscribe(this);
                }
            }break;
            case 1:{
                if (ObjectHelper.setOnce(this.upstream, d)) {
                    upstream = d;
                    ((SingleObserver)downstream).onSubscribe(this);
                }
            }break;
            default:{
                  SingleObserver d1 = (SingleObserver) downstream;
                if (ObjectHelper.setOnce(this.upstream, d)) {
                    this.upstream = d;
                    d1.onSubscribe(this);
                }
            }break;
        }
    }

    @Override
    public final void onError(Throwable e) {

        switch (kind){
            case 0: {
                PeekFlowable parent = (PeekFlowable) owner;
                Disposable d = upstream;
                // An error that arrives after upstream became the DISPOSED marker is handed to
                // com.bumptech.glide.f_2.f0 instead of downstream.
                if (d == ObjectHelper.DISPOSED) {
                    com.bumptech.glide.f_2.f0(e);
                    return;
                }

                // If the peeking consumer throws, the original error and the consumer's failure
                // are joined in a CompositeException, so downstream sees both.
                try {

                    parent.consumer.accept(e);

                } catch (Throwable ex) {
                    Exceptions.reportError(ex);
                    e = new CompositeException(e, ex);
                }
                ((CompletableObserver)downstream).onError(e);
            }
            break;
            case 1:{
                ((SingleObserver)downstream).onError(e);
            }
                break;
            default:{
                if (upstream == ObjectHelper.DISPOSED) {
                    com.bumptech.glide.f_2.f0(e);
                } else {
                    fail(e);
                }
            }
                break;
        }

    }



    @Override
    public final void onComplete() {
        switch (kind){
            case 0:{
                PeekFlowable parent = (PeekFlowable) owner;
                Disposable d = upstream;
                if (d != ObjectHelper.DISPOSED) {
                    // The completion action runs before forwarding. If it throws, downstream
                    // receives that exception through onError instead of onComplete.
                    try {
                        parent.action.run();
                    } catch (Throwable ex) {
                        Exceptions.reportError(ex);
                        ((CompletableObserver)downstream).onError(ex);
                        return;
                    }
                    ((CompletableObserver)downstream).onComplete();
                }
            }
            break;
            // The mapping mode has nothing to transform on completion, so completion passes
            // straight through.
            case 1: ((SingleObserver)downstream).onComplete();
            break;
            default:{
                Disposable d = upstream;
                if (d != ObjectHelper.DISPOSED) {

                    try {
                        // only a null check of the owner
                        ((CallbackSet) owner).getClass();
                    } catch (Throwable ex) {
                        Exceptions.reportError(ex);
                        fail(ex);
                        return;
                    }

                    // Setting the DISPOSED marker before signalling makes later onSuccess or
                    // onComplete calls in this mode do nothing, and routes a later onError to
                    // f_2.f0.
                    upstream = ObjectHelper.DISPOSED;
                    ((SingleObserver)downstream).onComplete();

                    cleanup();
                }
            }
            break;
        }

    }

    @Override
    public void onSuccess(Object t) {
        switch (kind){
            case 1:{
                SingleObserver d = (SingleObserver) downstream;
                try {
                    // A null result from the mapper is turned into an error by checkNotNull.
                    // Downstream then receives onError and never receives onSuccess.
                    t =  ((Function) owner).apply(t);

                    Preconditions2.checkNotNull(t, "The mapper returned a null item");

                } catch (Throwable e) {
                    Exceptions.reportError(e);
                    d.onError(e);
                    return;
                }

                d.onSuccess(t);
            }
            break;
            default:{
                Disposable d = upstream;
                if (d != ObjectHelper.DISPOSED) {

                    try {
                        ((CallbackSet) owner).onSuccess.accept(t);
                    } catch (Throwable ex) {
                        Exceptions.reportError(ex);
                        fail(ex);
                        return;
                    }

                    upstream = ObjectHelper.DISPOSED;
                    ((SingleObserver)downstream).onSuccess(t);

                    cleanup();
                }
            }
            break;
        }

    }

    @Override
    public final void dispose() {
        switch (kind){
            // The peek mode forwards disposal without changing upstream.
            case 0: upstream.dispose();
            break;
            case 1:  {
                // The current upstream is captured before the marker is written, so the real
                // disposable is still the one disposed.
                Disposable d = upstream;
                upstream = ObjectHelper.DISPOSED;
                d.dispose();
            }
            break;
            default:{
                try {
                    // only a null check of the owner
                    ((CallbackSet) owner).getClass();
                } catch (Throwable ex) {
                    Exceptions.reportError(ex);
                    com.bumptech.glide.f_2.f0(ex);
                }
                upstream.dispose();

                upstream = ObjectHelper.DISPOSED;
            }
            break;
        }

    }


    /**
     * Runs the owner's error callback, then terminates downstream. If the callback itself throws,
     * both exceptions travel together in a CompositeException. The marker is set before onError,
     * so later signals in this mode skip their normal forwarding.
     */
    public void fail(Throwable ex) {
        try {
            ((CallbackSet) owner).onError.accept(ex);
        } catch (Throwable e) {
            Exceptions.reportError(e);
            ex = new CompositeException(ex, e);
        }
        upstream = ObjectHelper.DISPOSED;
        ((SingleObserver)downstream).onError(ex);

        cleanup();
    }

    /**
     * Called after each callback-mode terminal signal. Downstream has already terminated by then,
     * so a failure here goes to f_2.f0 rather than to downstream.
     */
    public void cleanup() {
        try {
            // only a null check of the owner
            ((CallbackSet) owner).getClass();
        } catch (Throwable e) {
            Exceptions.reportError(e);
            com.bumptech.glide.f_2.f0(e);
        }
    }
}
