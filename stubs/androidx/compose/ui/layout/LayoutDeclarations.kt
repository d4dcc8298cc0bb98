// Compile-only declarations of the internals of Compose for the library cases of the merged classes, which the app
// never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package androidx.compose.ui.layout

/** OnGloballyPositionedModifierKt: d is Modifier.onGloballyPositioned(block). */
object a_2 {
    @JvmStatic
    fun d(modifier: Any?, block: Function1<*, *>): Any? = throw UnsupportedOperationException()

    /** Modifier.layout(measure) (app/selection/ComposeLambdaDispatcher 7). */
    @JvmStatic
    fun b(modifier: Any?, measure: functions.ComposeFunction3): Any? = throw UnsupportedOperationException()
}

/** Compose ui's WindowInsetsRulers helpers: every insets ruler group, and providing one group's values. */
object b_2 {
    @JvmField
    val b: List<Any?> = TODO()

    @JvmStatic
    fun a(scope: Any?, rulers: Any?, insets: Any?, width: Int, height: Int): Unit = TODO()
}
