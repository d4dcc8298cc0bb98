/*
 * Replays one AdBlockDialogs.showOptionDialog call with the stored key, content, inner callback
 * and index, passing the composer it is invoked with.
 */
package app.ui.lambda;

import i1.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParamLambda implements Function2 {
    public final int key;
    public final Function0 content;
    public final Function2 inner;
    public final int changedBits;
    public final int index;

    public ParamLambda(int key, Function0 content, Function2 inner, int changedBits, int index) {
        this.key = key;
        this.content = content;
        this.inner = inner;
        this.changedBits = changedBits;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        s_2 composer = (s_2) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is forced on before the bits reach i1.b_2.z: changedBits 6 becomes 7, and 7 stays
        // 7.
        AdBlockDialogs.showOptionDialog(this.key, this.content, this.inner, composer, i1.b_2.z(this.changedBits | 1), this.index);
        return Unit.INSTANCE;
    }
}
