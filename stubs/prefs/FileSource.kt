// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// DataStore's file producer under the name that app/ui2 uses.
// No job reaches them; the app never constructs them and no body does work.
package prefs

/** Produces the preferences file. */
interface FileSource {
    fun invoke(): Any?
}
