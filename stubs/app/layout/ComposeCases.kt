// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.layout

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose foundation-layout's Arrangement values. */
object Arrangement {
    @JvmField
    val Start: Any? = no()
}

/** Compose foundation-layout's Row measure policy in compiled form. */
object RowLayout {
    @JvmStatic
    fun rowMeasurePolicy(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): Any? = no()
}


/** Compose ui's LayoutCoordinates. */
interface LayoutCoordinates
