/*
 * Maps each upstream item to an inner vg.a_2 source, subscribes a FlatMapSingleObserver to it, and
 * signals downstream once the count of running sources drops to zero. The inherited AtomicInteger
 * holds that count: it starts at 1 and each onNext adds one. Failures are gathered in errors, and
 * a() marks the observer done and calls both upstream and activeCounter.
 */
package app.rx.operators;

import java.util.concurrent.atomic.AtomicInteger;

import app.tasks2.Mapper;

import com.bumptech.glide.f_2;

public final class FlatMapObserver extends AtomicInteger implements xg.a_2, vg.j_2 {

    public final vg.b_2 downstream;
    public final Mapper mapper;
    public final nh.b_2 errors;
    public final ah.c_2 activeCounter;
    public xg.a_2 upstream;
    public volatile boolean done;

    private static final long serialVersionUID = 8443155186132538303L;

    public FlatMapObserver(vg.b_2 downstream, Mapper mapper) {
        this.downstream = downstream;
        this.mapper = mapper;
        this.errors = new nh.b_2();
        this.activeCounter = new ah.c_2(1);
        this.lazySet(1);
    }

    @Override
    public final void a() {
        done = true;
        upstream.a();
        activeCounter.a();
    }

    @Override
    public final void b(xg.a_2 d) {
        if (ah.a_2.n(upstream, d)) {
            upstream = d;
            downstream.b(this);
        }
    }

    @Override
    public final void onNext(Object t) {
        vg.a_2 o;

        try {
            o = (vg.a_2) mapper.apply(t);
        } catch (Throwable e) {
            yg.d_2.b(e);
            upstream.a();
            onError(e);
            return;
        }

        getAndIncrement();

        FlatMapSingleObserver observer = new FlatMapSingleObserver(this);

        // The inner source is subscribed only while not done and only when activeCounter.b accepts
        // the observer.
        if (!done && activeCounter.b(observer)) {
            o.d(observer);
        }
    }

    @Override
    public final void onError(Throwable e) {
        nh.b_2 q = this.errors;
        // When nh.d_2.a returns false, the error goes to f_2.f0 and not to downstream.
        if (!nh.d_2.a(q, e)) {
            f_2.f0(e);
            return;
        }
        a();
        // getAndSet(0) zeroes the count, and only the caller that saw a positive value signals
        // onError, so at most one error reaches downstream. Later onComplete calls decrement to -1
        // or below and emit nothing.
        boolean d = getAndSet(0) > 0;
        if (d) {
            downstream.onError(nh.d_2.b(q));
        }
    }

    @Override
    public final void onComplete() {
        // For example, upstream plus two inner sources gives a count of 3; the third completion
        // brings it to 0 and sends any collected error, or else onComplete.
        if (decrementAndGet() == 0) {
            nh.b_2 q = this.errors;

            Throwable ex = nh.d_2.b(q);

            if (ex != null) {
                downstream.onError(ex);
            } else {
                downstream.onComplete();
            }
        }
    }
}
