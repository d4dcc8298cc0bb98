// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/selection/ContentLambda, app/scroll/SwitchTask), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package app.checks

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose's throwIllegalArgumentException (a layout weight's check). */
object PreconditionChecks {
    @JvmStatic
    fun fail(message: String?): Unit = no()
}

/** Compose's precondition helpers. */
object Checks {
    @JvmStatic
    fun illegalState(message: String): Unit = TODO()
}
