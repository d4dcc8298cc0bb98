// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose ui's onGloballyPositioned modifier under the shrunk name that f1/y2_2 uses (the served ui 1.7.6 has
// it only under its own name). No job reaches it and no body does work.
@file:Suppress("ClassName")

package androidx.compose.ui.layout

/** OnGloballyPositionedModifierKt: d is Modifier.onGloballyPositioned(block). */
object a_2 {
    @JvmStatic
    fun d(modifier: Any?, block: Function1<*, *>): Any? = throw UnsupportedOperationException()

    /** Modifier.layout(measure) (app/selection/ComposeLambdaDispatcher 7). */
    @JvmStatic
    fun b(modifier: Any?, measure: functions.ComposeFunction3): Any? = throw UnsupportedOperationException()
}
