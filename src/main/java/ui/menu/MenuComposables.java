/*
 * Holds one shared ComposableLambda wrapping MenuPaddingLambda.Instance.
 */
package ui.menu;

import lambdas.ComposableLambda;

public abstract class MenuComposables {
    public static final ComposableLambda paddedMenuLambda = new ComposableLambda(-355168742, MenuPaddingLambda.Instance, false);
}
