// Compile-only declarations for the library cases of app/selection/ContentLambda (issue 12, a merged class):
// library types under the names those cases use. The app never constructs them and no body does work;
// a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.checks

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose's throwIllegalArgumentException (a layout weight's check). */
object PreconditionChecks {
    @JvmStatic
    fun fail(message: String?): Unit = no()
}
