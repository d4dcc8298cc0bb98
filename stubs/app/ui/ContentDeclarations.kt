// Compile-only declarations for the library cases of app/selection/ContentLambda (issue 12, a merged class):
// library types under the names those cases use. The app never constructs them and no body does work;
// a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.ui

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose ui's Alignment companion. */
object AlignmentsCompanion {
    /** Alignment.CenterVertically */
    @JvmField
    val centerVertically: Any? = null

    /** Alignment.Start */
    @JvmField
    val start: Any? = null
}

/** Compose ui's Modifier companion (the empty modifier). */
object EmptyModifier {
    @JvmField
    val instance: Any? = null
}
