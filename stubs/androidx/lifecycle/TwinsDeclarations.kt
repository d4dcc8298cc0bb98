// Compile-only declarations for app/elrorix/ui/ActivityCallbacks (issue 23): library types under the shrunk
// names its library cases use. No job reaches them; the app never constructs them and no body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package androidx.lifecycle

/** Lifecycle's SavedStateHandlesProvider owner under its shrunk name (q0_2.h). */
abstract class b1_2

/** Lifecycle's ViewModelStoreOwner. */
typealias x0_2 = androidx.lifecycle.ViewModelStoreOwner

/** Lifecycle's Lifecycle.State. */
typealias p_2 = androidx.lifecycle.Lifecycle.State
