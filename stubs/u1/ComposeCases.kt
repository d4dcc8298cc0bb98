// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package u1

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose ui's Alignment values. */
abstract class c_2 {
    companion object {
        /** Alignment.TopStart (f1/y2_2). */
        @JvmField val a: Any? = no()
        @JvmField val e: Any? = no()
        @JvmField val p: Any? = no()
        @JvmField val r: Any? = no()
    }
}

/** Compose ui's Modifier companion (the empty modifier). */
abstract class p_2 {
    companion object {
        @JvmField
        val a: Any = no()
    }
}

/** Compose ui's ComposedModifier helpers. */
abstract class a_2 {
    companion object {
        /** materializeModifier(composer, modifier) */
        @JvmStatic
        fun c(composer: Any?, modifier: Any?): Any? = no()

        /** Modifier.then(element) (f1/y2_2) */
        @JvmStatic
        fun a(modifier: Any?, element: Any?): Any? = no()
    }
}

/** Compose ui's Modifier. */
interface s_2 {
    /** then(other) */
    fun d(other: Any?): s_2
}


/** Compose ui's resource ids. */
object u_2 {
    @JvmField
    val androidx_compose_ui_view_composition_context: Int = no()
}


/** Compose ui's fill modifier. */
interface FillModifier
