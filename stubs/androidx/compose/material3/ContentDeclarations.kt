// Compile-only declarations for the library cases of app/selection/ContentLambda (issue 12, a merged class):
// library types under the names those cases use. The app never constructs them and no body does work;
// a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package androidx.compose.material3

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Material3's Switch in compiled form (no class of the served material3 has this name). */
abstract class a_2 {
    companion object {
        @JvmStatic
        fun a(checked: Boolean, onCheckedChange: Function1<Boolean, Unit>?, modifier: Any?, thumbContent: Any?,
              enabled: Boolean, colors: Any?, composer: Any?, changed: Int, defaults: Int): Unit = no()
    }
}
