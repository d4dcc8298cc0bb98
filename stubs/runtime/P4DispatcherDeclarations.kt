// Compile-only declarations for the library cases of the merged class app/selection/ComposeLambdaDispatcher and app/serial2/SwitchLambda (issues 12 and 23):
// library types under the made-up names its cases use. The app never constructs or runs them; no body
// does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package runtime

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Composer.Empty. */
object ComposeEmpty {
    @JvmStatic
    val sentinel: Any
        get() = no()
}

/** A MutableState. */
abstract class MutableStateHolder

/** A State: its value. */
abstract class BitmapStateHolder {
    abstract val value: Any?
}

/** A predicate on zip entries, by kind. */
class EntryPredicate(kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = no()
}

/** An offset bound to its target. */
class OffsetBinding(target: motion.OffsetTarget, offset: Float)

/** A holder of a current value. */
abstract class ValueHolder {
    abstract fun current(): Any?
}
