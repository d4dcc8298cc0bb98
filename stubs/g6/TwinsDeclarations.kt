// Compile-only declarations for app/elrorix/ui/ActivityCallbacks (issue 23): library types under the shrunk
// names its library cases use. No job reaches them; the app never constructs them and no body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package g6

/** Navigation's NavBackStackEntryImpl: i added, j its lifecycle, a its context, m its view-model store owner. */
abstract class EntryImpl {
    @JvmField var i: Boolean = false
    abstract val j: EntryLifecycle
    @JvmField var a: Any? = null
    abstract val m: androidx.compose.runtime.State<Any?>
}

/** Its lifecycle registry: d the current state. */
abstract class EntryLifecycle {
    @JvmField var d: androidx.lifecycle.Lifecycle.State? = null
}

/** Navigation's callback (invoke). */
abstract class h_2 {
    abstract operator fun invoke(): Any?
}

/** Navigation's route holder. */
class o_2(route: String)
