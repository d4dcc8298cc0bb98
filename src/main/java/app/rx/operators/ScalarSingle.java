/*
 * A source that emits the one value given at construction. Subscribing hands the observer a
 * ScalarDisposable and runs it at once, and call returns the same value synchronously.
 */
package app.rx.operators;

public final class ScalarSingle extends vg.i_2 implements ch.f_2 {

    public final Object value;

    public ScalarSingle(Object value) {
        this.value = value;
    }

    @Override
    public final void c(vg.j_2 observer) {
        ScalarDisposable sc = new ScalarDisposable(observer, value);
        observer.b(sc);
        sc.run();
    }

    @Override
    public final Object call() {
        return value;
    }
}
