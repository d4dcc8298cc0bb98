// Compile-only declarations for app/elrorix/ui/ActivityCallbacks (issue 23): library types under the shrunk
// names its library cases use. No job reaches them; the app never constructs them and no body does work.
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
