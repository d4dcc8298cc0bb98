// Compile-only declarations of the internals of Compose for the library cases of the merged classes, which the app
// never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package pointer

/** Compose's PointerInputChange. */
class IntSizeHolder {
    fun consume() {}
}

/** Compose's pointer change helpers. */
object PointerMath {
    @JvmStatic
    fun positionChange(change: IntSizeHolder?, ignoreConsumed: Boolean): Long = 0L
}

/** A window's immersive state. */
class ImmersiveState {
    @JvmField var immersive: Boolean = false
}

/** Compose's PointerInputScope. */
abstract class PointerScope

/** Compose ui's SuspendingPointerInputModifierNode: its handler. */
abstract class PointerInputNode {
    abstract val pointerInputHandler: androidx.compose.ui.input.pointer.PointerInputEventHandler
}
