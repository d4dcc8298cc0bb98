// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package theme

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** A material theme in compiled form, with its colours. */
object Theme {
    @JvmField
    val colors: ThemeColors = no()

    @JvmStatic
    fun AppTheme(darkTheme: Boolean, content: Any?, composer: Any?, changed: Int): Unit = no()
}

/** The theme's colours. */
abstract class ThemeColors {
    abstract fun g(): Long
}
