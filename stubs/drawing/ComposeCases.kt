// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package drawing

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose ui's observer modifier node. */
interface ObserverNode

/** Compose foundation's background node: its shape and outline. */
abstract class ShapeNode {
    abstract val shape: ShapeValue

    @JvmField
    var outline: Any? = null
}

/** Compose ui-graphics' Shape. */
interface ShapeValue {
    fun createOutline(size: Long, layoutDirection: Any?, density: Any?): Any?
}
