/*
 * One AuxiliaryService, created when this class initializes; IndexedSupplier returns it for index
 * 2.
 */
package app.holders;

import services.AuxiliaryService;

public abstract class AuxiliaryServiceHolder {

    public static final AuxiliaryService instance = new AuxiliaryService();
}
