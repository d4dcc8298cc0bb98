// Compile-only declarations for the library cases of app/selection/ContentLambda (issue 12, a merged class):
// library types under the names those cases use. The app never constructs them and no body does work;
// a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.ui3

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Material3's Checkbox in compiled form. */
object CheckboxComposables {
    @JvmStatic
    fun checkbox(checked: Boolean, onCheckedChange: Function1<Boolean, Unit>?, modifier: Any?, enabled: Boolean,
                 colors: Any?, composer: Any?, changed: Int, defaults: Int): Unit = no()
}
