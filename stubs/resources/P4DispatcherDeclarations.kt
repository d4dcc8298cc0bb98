// Compile-only declarations for the library cases of the merged class app/serial2/SwitchLambda (issues 12 and 23):
// library types under the made-up names its cases use. The app never constructs or runs them; no body
// does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package resources

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** A session that closes. */
abstract class ClosableSession {
    abstract fun close()
}

/** The value of a detached node. */
object FallbackValues {
    @JvmField
    val EMPTY: Any? = null
}
