// Compile-only declarations of the internals of RxJava for the library cases of the merged classes
// (app/delegate/TaggedDelegate), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package failures

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** RxJava's CompositeException. */
class CompositeError(vararg errors: Throwable) : RuntimeException()

/** RxJava's Exceptions. */
object Fatals {
    @JvmStatic
    fun throwIfFatal(error: Throwable): Unit = no()
}
