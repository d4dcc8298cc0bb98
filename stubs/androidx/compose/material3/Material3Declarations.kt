// Compile-only declarations of the internals of Material3 for the library cases of the merged classes
// (app/selection/ContentLambda), which the app never constructs.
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
