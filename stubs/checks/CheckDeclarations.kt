// Compile-only declarations of the internals of Compose and Guava for the library cases of the merged classes (ui/menu,
// app/selection/TaggedValue), which the app never constructs.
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
