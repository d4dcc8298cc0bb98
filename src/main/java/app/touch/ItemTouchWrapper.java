/*
 * Hands an ItemTouchCallback to the superclass constructor and adds no behaviour of its own.
 */
package app.touch;

import androidx.recyclerview.widget.g0_2;

public final class ItemTouchWrapper extends g0_2 {

    public ItemTouchCallback callback;

    public ItemTouchWrapper(ItemTouchCallback callback) {
        super(callback);
    }
}
