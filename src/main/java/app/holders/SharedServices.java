/*
 * Runs f_2.k once, at class initialization, on suppliers for indexes 3, 0, 1 and 2, in that order.
 * Only the results for 0 and 1 are kept, as the primary and secondary states.
 */
package app.holders;

import com.bumptech.glide.f_2;

import services.ServiceConstants;

import state.CheckState;

public abstract class SharedServices {

    public static final CheckState primary;

    public static final CheckState secondary;

    static {
        f_2.k(new IndexedSupplier(3));
        primary = f_2.k(new IndexedSupplier(0));
        secondary = f_2.k(new IndexedSupplier(1));
        int constant = ServiceConstants.value;
        f_2.k(new IndexedSupplier(2));
    }
}
