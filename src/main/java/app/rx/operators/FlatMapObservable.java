/*
 * Subscribes a FlatMapObserver between the source and the downstream observer, so each upstream
 * item is mapped to an inner source. a returns a new SourceObservable built from the same source
 * and mapper, with mode 2.
 */
package app.rx.operators;

import app.tasks2.Mapper;

public final class FlatMapObservable extends vg.a_2 implements ch.b_2 {

    public final SourceObservable source;
    public final Mapper mapper;

    public FlatMapObservable(SourceObservable source, Mapper mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final vg.i_2 a() {
        return new SourceObservable(source, mapper, 2);
    }

    @Override
    public final void e(vg.b_2 observer) {
        source.a(new FlatMapObserver(observer, mapper));
    }
}
