/*
 * Holds a single value and delivers it either by push through run or by pull through poll, using
 * the AtomicInteger as its state: 0 fresh, 1 fused and ready to poll, 2 emitting, 3 finished or
 * disposed.
 */
package app.rx.operators;

import java.util.concurrent.atomic.AtomicInteger;

public final class ScalarDisposable extends AtomicInteger implements ch.c_2, Runnable {
    public final vg.j_2 downstream;
    public final Object value;

    private static final long serialVersionUID = 3880992722410194083L;

    public ScalarDisposable(vg.j_2 downstream, Object value) {
        this.downstream = downstream;
        this.value = value;
    }

    @Override
    public final void a() {
        set(3);
    }

    @Override
    public final void clear() {
        lazySet(3);
    }

    @Override
    public final boolean isEmpty() {
        return get() != 1;
    }

    @Override
    public final int j(int mode) {
        if ((mode & 1) != 0) {
            lazySet(1);
            return 1;
        }
        return 0;
    }

    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final Object poll() {
        // Only a fused instance in state 1 yields the value, and only once; the move to 3 then
        // makes poll return null and isEmpty true.
        if (get() == 1) {
            lazySet(3);
            return value;
        }
        return null;
    }

    @Override
    public final void run() {
        // compareAndSet(0, 2) lets exactly one caller emit, and never after disposal (3) or fusion
        // (1).
        if (get() == 0 && compareAndSet(0, 2)) {
            Object v = value;
            vg.j_2 a = downstream;
            a.onNext(v);
            // onNext may dispose through a, which sets 3; checking for 2 afterwards keeps
            // onComplete from following a disposal.
            if (get() == 2) {
                lazySet(3);
                a.onComplete();
            }
        }
    }
}
