// Compile-only declarations of the internals of Lifecycle for the library cases of the merged classes
// (app/elrorix/ui/ActivityCallbacks), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package ug

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Lifecycle's ViewModelProvider factory: a(context, owner, flags) gives the provider (a: its store). */
abstract class c_2 {
    @JvmField var a: Any? = null

    companion object {
        @JvmStatic
        fun a(context: Any?, owner: androidx.lifecycle.ViewModelStoreOwner?, flags: Int): c_2 = no()
    }
}
