/*
 * Runs an array of completable sources one after another. Each source's completion calls drain
 * again, which subscribes the next source, and downstream completes once the last source has
 * finished. The inherited AtomicInteger counts pending drain requests, so a source that completes
 * inside its own subscribe call makes the running loop go round again instead of recursing. The
 * arbiter holds the current source's disposable and stops the loop once it is disposed. Any source
 * error goes straight downstream and ends the chain.
 */
package app.concat;

import disposables.ObjectHelper;
import disposables.SwappableDisposable;
import java.util.concurrent.atomic.AtomicInteger;
import reactive.CompletableObserver;
import reactive.Observable;
import rx.Disposable;

public final class ArrayConcatSubscriber extends AtomicInteger implements CompletableObserver {
    public final CompletableObserver               downstream;
    public final Observable[] sources;
    public final SwappableDisposable             arbiter;

    private static final long serialVersionUID=-7965400327305809232L;

    public int index;

    public ArrayConcatSubscriber(CompletableObserver downstream, Observable[] sources) {
        this.downstream = downstream;
        this.sources = sources;
        this.arbiter = new SwappableDisposable();
    }

    // Subscribes to the sources one after another; the counter keeps re-entrant calls from overlapping.
    public final void drain() {
        SwappableDisposable ad = arbiter;
        if (ad.isDisposed()) {
            return;
        }
        // Only the call that raises the count from 0 runs the loop. A nested call from a
        // synchronous onComplete just bumps the count, and the running loop then makes one more
        // pass.
        if (getAndIncrement() == 0) {
            do {
                if (ad.isDisposed()) {
                    return;
                }

                int i = index;
                index = i + 1;
                // index passes the last slot only after every source has completed. With two
                // sources, the third pass reads i == 2 and completes downstream. An empty array
                // completes on the first pass.
                if (i == sources.length) {
                    downstream.onComplete();
                    return;
                }

                sources[i].subscribe(this);
            } while (decrementAndGet() != 0);
        }
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // Each newly subscribed source's disposable replaces the previous one, so disposing the
        // arbiter reaches whichever source is current.
        ObjectHelper.replace(arbiter, d);
    }

    @Override
    public final void onComplete() {
        drain();
    }

    @Override
    public final void onError(Throwable e) {
        downstream.onError(e);
    }
}
