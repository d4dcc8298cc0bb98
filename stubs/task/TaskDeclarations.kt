// Compile-only declarations for the library cases of the merged class app/selection/TaggedValue: library types
// under the names those cases use. The app never constructs them and no body does work.
package task

/** A library task factory: a task of a kind for a callback. */
object TaskFactory {
    @JvmStatic
    fun create(kind: Int, callback: Any?): Any? = TODO()
}
