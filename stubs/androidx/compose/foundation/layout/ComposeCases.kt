// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package androidx.compose.foundation.layout

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose foundation-layout's padding modifiers under their shrunk name (no class of the served foundation has it). */
abstract class b_2 {
    companion object {
        /** Modifier.height(IntrinsicSize.Min) (f1/y2_2) */
        @JvmStatic
        fun o(modifier: Any?): Any? = no()

        /** Modifier.padding(all) */
        @JvmStatic
        fun j(modifier: Any?, padding: Float): Any? = no()

        /** Modifier.padding(horizontal, vertical) */
        @JvmStatic
        fun k(modifier: Any?, horizontal: Float, vertical: Float): Any? = no()

        /** Modifier.padding(horizontal, vertical) with the defaults' mask */
        @JvmStatic
        fun l(modifier: Any?, horizontal: Any?, vertical: Any?, defaults: Int): u1.s_2 = no()

        /** Modifier.padding(start, top, end, bottom) */
        @JvmStatic
        fun m(modifier: Any?, start: Float, top: Float, end: Float, bottom: Float): Any? = no()

        /** Modifier.offset(offset lambda) (app/selection/ComposeLambdaDispatcher 4) */
        @JvmStatic
        fun g(modifier: Any?, offset: Function1<*, *>): Any? = no()
    }
}


/** Compose foundation-layout's size modifiers under their shrunk name (no class of the served foundation has it). */
abstract class c_2 {
    companion object {
        /** fillMaxWidth(fraction) */
        @JvmStatic
        fun c(modifier: Any?, fraction: Float): Any? = no()

        /** size(dp) */
        @JvmStatic
        fun i(modifier: Any?, size: Any?): Any? = no()

        /** alpha-like fraction (ui/menu/MenuPaddingLambda) */
        @JvmStatic
        fun d(modifier: Any?, value: Float): Any? = no()

        /** wrapContentSize(align) (app/selection/ComposeLambdaDispatcher 4) */
        @JvmStatic
        fun p(modifier: Any?, align: Any?): Any? = no()

        /** width(dp) (app/selection/ComposeLambdaDispatcher 4) */
        @JvmStatic
        fun m(modifier: Any?, width: Float): Any? = no()
    }
}
