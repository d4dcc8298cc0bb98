// Compile-only declarations for the library internals left in the tree:
// DataStore's file producer under the name that app/ui2 uses.
// No job reaches them; the app never constructs them and no body does work.
package prefs

/** Produces the preferences file. */
interface FileSource {
    fun invoke(): Any?
}
