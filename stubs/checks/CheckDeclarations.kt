// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose's precondition helpers under the name that ui/menu uses; Guava's entry check (app/selection/TaggedValue).
// No job reaches them; the app never constructs them and no body does work.
package checks

/** Compose's requirePrecondition. */
object Requirements {
    @JvmStatic
    fun fail(message: String?) {}
}

/** Guava's checkEntryNotNull (app/selection/TaggedValue). */
object EntryChecks {
    @JvmStatic
    fun checkEntry(key: Any?, value: Any?): Unit = TODO()
}
