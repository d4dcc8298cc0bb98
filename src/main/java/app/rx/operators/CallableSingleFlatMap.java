/*
 * Maps one fixed value through a SingleMapper to a vg.i_2 source and, when c is called, subscribes
 * the given observer to that source. If the mapped source also implements Callable, its value is
 * read synchronously instead: a throw becomes onError, null ends with onComplete, and a non-null
 * value is delivered through a ScalarDisposable. Each of these early paths first passes
 * ah.b_2.INSTANCE to observer.b before any terminal signal.
 */
package app.rx.operators;

import java.util.concurrent.Callable;

import app.tasks2.SingleMapper;

public final class CallableSingleFlatMap extends vg.i_2 {
    public final SingleMapper mapper;
    public final Object value;

    public CallableSingleFlatMap(Object value, SingleMapper mapper) {
        this.value = value;
        this.mapper = mapper;
    }

    @Override
    public final void c(vg.j_2 observer) {
        ah.b_2 empty = ah.b_2.INSTANCE;
        vg.i_2 source;
        try {
            source = (vg.i_2) mapper.apply(value);
        } catch (Throwable e) {
            observer.b(empty);
            observer.onError(e);
            return;
        }

        if (source instanceof Callable) {
            Object obj;

            try {
                obj = ((Callable) source).call();
            } catch (Throwable ex) {
                yg.d_2.b(ex);
                observer.b(empty);
                observer.onError(ex);
                return;
            }

            if (obj == null) {
                observer.b(empty);
                observer.onComplete();
                return;
            }

            ScalarDisposable sds = new ScalarDisposable(observer, obj);
            observer.b(sds);
            // run delivers the value and then completion, unless the b call just before disposed
            // the ScalarDisposable or fused with it.
            sds.run();
        } else {
            source.a(observer);
        }
    }
}
