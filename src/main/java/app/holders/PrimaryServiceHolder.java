/*
 * One PrimaryService, created when this class initializes; IndexedSupplier returns it for index 0.
 */
package app.holders;

import services.PrimaryService;

public abstract class PrimaryServiceHolder {

    public static final PrimaryService instance = new PrimaryService();
}
