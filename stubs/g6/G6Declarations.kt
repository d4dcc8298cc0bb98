// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// a Navigation destination under a shrunk name that app/selection uses (beside compose-merged's ComposeCases.kt).
// No job reaches them; the app never constructs them and no body does work.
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
