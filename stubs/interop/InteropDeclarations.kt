// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/selection/SuspendLambdaImpl), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package interop

import kotlin.coroutines.Continuation

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose's drag-and-drop/draggable binding (suspend, compiled form). */
object StatusBinder {
    @JvmStatic
    fun bind(node: modifiers.ModifierNode, handler: gestures.DragHandler, continuation: Continuation<*>): Any? = no()
}
