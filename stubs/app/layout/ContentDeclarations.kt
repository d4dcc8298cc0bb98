// Compile-only declarations for the library cases of app/selection/ContentLambda (issue 12, a merged class):
// library types under the names those cases use. The app never constructs them and no body does work;
// a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.layout

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose foundation-layout's columnMeasurePolicy in compiled form. */
object ColumnPolicies {
    @JvmStatic
    fun columnPolicy(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): Any? = no()
}

/** Compose foundation-layout's rowMeasurePolicy in compiled form. */
object RowPolicies {
    @JvmStatic
    fun rowPolicy(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): Any? = no()
}
