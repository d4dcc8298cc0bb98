/*
 * A Callable that picks one of the four holder singletons by its fixed index: 0, 1 and 2 pick the
 * primary, secondary and auxiliary instance, and any other value, such as 3 or -1, picks the
 * fallback.
 */
package app.holders;

import java.util.concurrent.Callable;

public final class IndexedSupplier implements Callable {
    public final int index;

    public IndexedSupplier(int index) {
        this.index = index;
    }

    // 按序号返回对应的共享实例
    @Override
    public final Object call() {
        switch (this.index) {
            case 0:
                return PrimaryServiceHolder.instance;
            case 1:
                return SecondaryServiceHolder.instance;
            case 2:
                return AuxiliaryServiceHolder.instance;
            default:
                return FallbackServiceHolder.instance;
        }
    }
}
