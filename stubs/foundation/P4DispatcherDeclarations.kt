// Compile-only declarations for the library cases of the merged class app/serial2/SwitchLambda (issues 12 and 23):
// library types under the made-up names its cases use. The app never constructs or runs them; no body
// does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package foundation

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose's animation clock: the running animation and its elapsed time. */
abstract class ElapsedTracker {
    abstract val animation: TimedAnimation?
    abstract var elapsed: Long
}

/** A running animation: its play time's state. */
abstract class TimedAnimation {
    abstract val timeState: androidx.compose.runtime.State<Any?>
}

/** A state-value conversion. */
object StateConversions {
    @JvmStatic
    fun convert(value: Any?): Any? = no()
}
