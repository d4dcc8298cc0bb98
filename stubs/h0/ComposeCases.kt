// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package h0

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose foundation-layout's Box measure policies. */
abstract class l_2 {
    companion object {
        @JvmStatic
        fun d(alignment: Any?, propagateMinConstraints: Boolean): Any? = no()
    }
}


/** Compose foundation-layout's Arrangement values. */
abstract class i_2 {
    companion object {
        @JvmField val a: Any? = no()
        @JvmField val c: Any? = no()
    }
}

/** Compose foundation-layout's Column measure policy in compiled form. */
abstract class p_2 {
    companion object {
        @JvmStatic
        fun a(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): Any? = no()
    }
}

/** Compose foundation-layout's Row measure policy in compiled form. */
abstract class t0_2 {
    companion object {
        @JvmStatic
        fun a(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): Any? = no()
    }
}


/** Compose foundation-layout's window insets value (kind). */
class y_2(kind: Int)
