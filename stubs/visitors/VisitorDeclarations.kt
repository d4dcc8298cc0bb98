// Compile-only declarations for the library cases of the merged class app/selection/TaggedValue: library types
// under the names those cases use. The app never constructs them and no body does work.
package visitors

/** A visitor of four ints (Compose text's range records). */
interface Function4Lambda {
    fun visit(from: Int, to: Int, start: Int, end: Int)
}
