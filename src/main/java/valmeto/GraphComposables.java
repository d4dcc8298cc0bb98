/*
 * Builds one ComposableLambda around a SwitchLambda(1) at class load, and GraphContentLambda
 * passes it to DialogHost.show.
 */
package valmeto;

import app.ui.SwitchLambda;

import lambdas.ComposableLambda;

public abstract class GraphComposables {
    public static final ComposableLambda graphContent;

    static {
        SwitchLambda switchLambda = new SwitchLambda(1);
        graphContent = new ComposableLambda(357418437, switchLambda, false);
    }
}
