// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package f1

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** A material3 internal type that a lambda checks for. */
abstract class a2_2

/** A material3 internal singleton a lambda loads. */
object t4_2 {
    @JvmField
    val a: Any? = no()
}


/** Material3's TopAppBar-like bar in compiled form. */
abstract class v_2 {
    companion object {
        /** Material3's HorizontalDivider in compiled form (f1/y2_2). */
        @JvmStatic
        fun d(modifier: Any?, thickness: Float, color: Long, composer: Any?, changed: Int, defaults: Int): Unit = no()

        @JvmStatic
        fun e(changed: Int, modifier: Any?, colors: Any?, composer: Any?, onClick: () -> Unit, content: Any?,
              navigationIcon: Any?, enabled: Boolean): Unit = no()
    }
}

/** Material3's Checkbox in compiled form. */
abstract class u0_2 {
    companion object {
        @JvmStatic
        fun a(checked: Boolean, onCheckedChange: (Any?) -> Unit, modifier: Any?, enabled: Boolean, colors: Any?,
              composer: Any?, changed: Int, defaults: Int): Unit = no()
    }
}

/** Material3 composable lambdas with one argument, in compiled form. */
abstract class i1_2 {
    abstract fun a(value: Any?, composer: Any?, changed: Int)
}

/** Material3 composable lambdas with one argument, in compiled form. */
abstract class j1_2 {
    abstract fun a(value: Any?, composer: Any?, changed: Int)
}

/** Material3 composable lambdas with one argument, in compiled form. */
abstract class o1_2 {
    abstract fun a(value: Any?, composer: Any?, changed: Int)
}
