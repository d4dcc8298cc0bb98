// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package nodes

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose ui's ContentDrawScope: its draw scope and layout direction. */
abstract class NodeDrawScope {
    abstract val drawScope: NodeDrawSize

    abstract fun getLayoutDirection(): Any?
}

/** A draw scope's size. */
abstract class NodeDrawSize {
    abstract fun getSize(): Long
}

/** Compose ui's currentValueOf(local) for a node. */
object NodeLocals {
    @JvmStatic
    fun currentValueOf(node: Any?, local: Any?): Any? = no()
}
