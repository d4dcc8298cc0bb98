// Compile-only declarations for the library internals left in the tree:
// Compose ui's drawWithContent under its shrunk name, as app/selection/SelectionDrawModifier calls it.
// No job reaches them; the app never constructs them and no body does work.
package androidx.compose.ui.draw

/** Compose's draw modifiers: b is drawWithContent. */
object a_2 {
    @JvmStatic
    fun b(modifier: app.ui.ComposeTarget?, block: kotlin.jvm.functions.Function1<*, *>?): app.ui.ComposeTarget? = null
}
