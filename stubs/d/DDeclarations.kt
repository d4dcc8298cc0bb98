// Compile-only declarations of the internals of Compose for the library cases of the merged classes, which the app
// never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package d

/** Compose ui's display-change helper (API 34 and later). */
object DisplayHelper {
    fun update(scope: Any?, view: android.view.View): Unit = TODO()
}

/** androidx.activity's back callback: a enabled, c its listener. */
abstract class s_2 {
    @JvmField var a: Boolean = false
    @JvmField var c: Any? = null
}
