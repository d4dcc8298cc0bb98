/*
 * Exposes an iterator as a pull queue. After j accepts mode bit 1, the consumer calls poll until
 * it returns null, and isEmpty reports whether that end has been reached. offer is unsupported,
 * clear marks the queue exhausted, and a only sets cancelled.
 */
package app.rx.operators;

import java.util.Iterator;

public final class IteratorQueueDisposable implements ch.c_2 {

    public final vg.j_2 downstream;
    public final Iterator iterator;
    public volatile boolean cancelled;
    public boolean exhausted;
    public boolean started;
    public boolean fused;

    public IteratorQueueDisposable(vg.j_2 downstream, Iterator iterator) {
        this.downstream = downstream;
        this.iterator = iterator;
    }

    @Override
    public final void a() {
        cancelled = true;
    }

    @Override
    public final void clear() {
        exhausted = true;
    }

    @Override
    public final boolean isEmpty() {
        return exhausted;
    }

    @Override
    public final int j(int mode) {
        // Only a mode with bit 1 set is accepted; any other mode returns 0 and leaves fused false.
        if ((mode & 1) != 0) {
            fused = true;
            return 1;
        }
        return 0;
    }

    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called");
    }

    @Override
    public final Object poll() {
        if (exhausted) {
            return null;
        }
        // The first poll calls next without hasNext, so the iterator must hold at least one
        // element. For elements a and b, polls return a, then b, then null with exhausted set.
        boolean s = started;
        Iterator it = iterator;
        if (s) {
            if (!it.hasNext()) {
                exhausted = true;
                return null;
            }
        } else {
            started = true;
        }
        Object v = it.next();

        bh.d_2.a(v, "The iterator returned a null value");

        return v;
    }
}
