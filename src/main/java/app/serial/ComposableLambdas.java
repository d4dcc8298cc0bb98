/*
 * Builds twelve ComposableLambda objects once, when the class is loaded, and keeps them in static
 * final fields so every reader shares the same instance. Each one gets a distinct int key, a
 * content object and false as its third argument. The content is a LambdaFactory for four fields,
 * with arguments 14 to 17, or a ComposableContent for the other eight, with arguments 21 to 28,
 * and each argument is used once.
 */
package app.serial;

import app.elrorix.ui.ComposableContent;
import app.ui3.LambdaFactory;

import composable.ComposableLambda;

/**
 * 自動生成された Composable lambda のキャッシュのマネージャー。
 */
public abstract class ComposableLambdas {

    /**
     * In field order, the LambdaFactory and ComposableContent arguments each rise by one.
     */
    public static final ComposableLambda composable1 = new
        ComposableLambda(2059972229, new LambdaFactory(14), false);

    public static final ComposableLambda composable2 = new
        ComposableLambda(1421168625, new ComposableContent(21), false);

    public static final ComposableLambda composable3 = new
        ComposableLambda(-2081709759, new LambdaFactory(15), false);

    public static final ComposableLambda composable4 = new
        ComposableLambda(-1592145439, new LambdaFactory(16), false);

    public static final ComposableLambda composable5 = new
        ComposableLambda(1104702469, new ComposableContent(22), false);

    public static final ComposableLambda composable6 = new
        ComposableLambda(-296230276, new ComposableContent(23), false);

    public static final ComposableLambda composable7 = new
        ComposableLambda(-1335309053, new ComposableContent(24), false);

    public static final ComposableLambda composable8 = new
        ComposableLambda(-1637864043, new ComposableContent(25), false);

    public static final ComposableLambda composable9 = new
        ComposableLambda(-916729026, new ComposableContent(26), false);

    public static final ComposableLambda composable10 = new ComposableLambda(806245079, new ComposableContent(27), false);

    public static final ComposableLambda composable11 = new ComposableLambda(1681705538, new ComposableContent(28), false);

    public static final ComposableLambda composable12 = new ComposableLambda(-882596662, new LambdaFactory(17), false);
}
