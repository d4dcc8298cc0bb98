// Compile-only declarations for the library internals left in the tree:
// a value source under the name that app/prefs/migration uses.
// No job reaches them; the app never constructs them and no body does work.
package source

/** Gives its current value. */
interface ValueSource {
    fun currentValue(): Any?
}
