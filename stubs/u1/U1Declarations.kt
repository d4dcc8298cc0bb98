// Compile-only declarations of the internals of Compose for the library cases of the merged classes, which the app
// never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package u1

/** Compose's Modifier.Node: C0 shouldAutoInvalidate, F0 onAttach, G0 onDetach. */
abstract class r {
    open fun C0(): Boolean = true
    open fun F0() {}
    open fun G0() {}
}

/** A modifier-node marker interface. */
interface q_2

/** Compose ui's Modifier.Node as capturable's node names it. */
abstract class ModifierNode {
    val coroutineScope: kotlinx.coroutines.CoroutineScope get() = TODO()

    open fun onAttach() {}
}

/** Compose ui's Modifier (the empty companion). */
object EmptyModifier {
    @JvmField
    val instance: Any = androidx.compose.ui.Modifier
}
