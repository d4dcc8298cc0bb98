/*
 * One FallbackService, created when this class initializes; IndexedSupplier returns it for any
 * unmatched index.
 */
package app.holders;

import services.FallbackService;

public abstract class FallbackServiceHolder {

    public static final FallbackService instance = new FallbackService();
}
