// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package graphics.draw

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose ui-graphics' DrawScope: its context and size. */
abstract class DrawingScope {
    abstract fun drawContext(): DrawingContext

    abstract fun size(): Long
}

/** The draw scope's context: its canvas. */
abstract class DrawingContext {
    abstract fun canvas(): Any?
}


/** Compose ui-graphics' DrawStyle. */
abstract class DrawStyle
