// Compile-only declarations of library internals for the library cases of the merged classes
// (app/selection/ActionRunner, app/serial2/SwitchLambda), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package resources

/** A closeable resource. */
interface CloseableResource {
    fun close()
}

/** A holder of the current resource. */
class ResourceHolder {
    @JvmField var current: androidx.compose.runtime.State<*>? = null
}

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
