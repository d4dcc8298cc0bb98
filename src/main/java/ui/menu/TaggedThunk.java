/*
 * Function0 adapter that runs a stored block and shapes its result by tag. Tag 0 returns Unit and
 * tags 1 to 3 return true. Tag 4 clamps a number into 0 to 1, and tag 5 wraps the block, without
 * running it, in a DeferredValue. Any other tag returns the block's list, or an empty list when
 * SSLPeerUnverifiedException is thrown.
 */
package ui.menu;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

import okhttp3.Handshake;

import providers.DeferredValue;

public final class TaggedThunk implements Function0 {
    public final int tag;
    public final Function0 block;

    public TaggedThunk(Function0 block, int i) {
        this.tag = i;
        this.block = block;
    }

    @Override
    public final Object invoke() {
        float f = 0.0F;
        switch (tag) {
            case 0:
                block.invoke();
                return Unit.INSTANCE;
            case 1:
                block.invoke();
                return Boolean.TRUE;
            case 2:
                block.invoke();
                return Boolean.TRUE;
            case 3:
                block.invoke();
                return Boolean.TRUE;
            case 4: {
                float floatValue = ((Number) block.invoke()).floatValue();
                // Negatives become 0 and values above 1 become 1: -0.5 gives 0, 0.4 stays 0.4 and
                // 1.7 gives 1. A NaN passes both tests and is returned unchanged.
                if (!(floatValue < 0.0F)) {
                    f = floatValue;
                }
                return f > 1.0F ? 1.0F : f;
            }
            case 5:
                // The block is not invoked here; it is stored in the DeferredValue together with 0
                // and 0.0F.
                return new DeferredValue(0, 0.0F, block);
            default: {
                Handshake.Companion companion = Handshake.Companion;
                List list;
                try {
                    // block.invoke() may throw the checked exception without declaring it
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    list = (List) block.invoke();
                } catch (SSLPeerUnverifiedException e) {
                    list = EmptyList.INSTANCE;
                }
                return list;
            }
        }
    }
}
