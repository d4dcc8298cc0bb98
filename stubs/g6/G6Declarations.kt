// Compile-only declarations of the internals of Navigation for the library cases of the merged classes (app/selection,
// app/elrorix/ui/ActivityCallbacks), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package g6

/** A navigator's name holder. */
abstract class NavigatorName {
    abstract val a: String
}

/** Navigation's NavBackStackEntry: b its navigator. */
abstract class e_2 {
    abstract val b: NavigatorName

    /** Its implementation part (app/elrorix/ui/ActivityCallbacks 18). */
    abstract val m: EntryImpl
}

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
