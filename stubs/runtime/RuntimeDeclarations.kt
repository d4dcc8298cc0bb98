// Compile-only declarations of the internals of Compose and OkHttp for the library cases of the merged classes, which
// the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package runtime

/** Compose's Composer. */
interface Composer : ComposerImpl {
    override fun startRestartGroup(key: Int): Composer
    override fun endRestartGroup(): RecomposeScope?
    override fun changed(value: Any?): Boolean
    override fun shouldExecute(parametersChanged: Int, flags: Boolean): Boolean
    override fun skipToGroupEnd()

    /** The calls app/selection/ComposeLambdaDispatcher makes: consume(local), the changed checks, endGroup. */
    fun consume(key: Any?): Any?
    fun changedInstance(value: Any?): Boolean
    fun changedInt(value: Int): Boolean
    fun changedLong(value: Long): Boolean
    fun endGroup(restart: Boolean)

    companion object {
        /** Composer.Empty. */
        @JvmField
        val empty: Any = Any()
    }
}

/** Compose's RecomposeScope: the block that recomposes. */
class RecomposeScope {
    @JvmField var block: Any? = null
}

/** Compose's updateChangedFlags. */
object ComposeHelper {
    /** mutableStateOf (app/selection/ComposeLambdaDispatcher). */
    @JvmStatic
    fun mutableStateOf(value: Any?): Any? = throw UnsupportedOperationException()

    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = flags

    /** The context's MonotonicFrameClock (app/selection/BodyDispatchCoroutine). */
    @JvmStatic
    fun monotonicFrameClock(context: kotlin.coroutines.CoroutineContext): FrameClockHolder = throw UnsupportedOperationException()

    /** snapshotFlow(block) (app/selection/BodyDispatchCoroutine). */
    @JvmStatic
    fun snapshotFlow(block: Any?): Any? = throw UnsupportedOperationException()
}

/** Compose's ComposerImpl with readable member names (app/ui/layout/ComposeHelpers); Composer is one. */
interface ComposerImpl {
    val inserting: Boolean
    val compoundKeyHash: Any
    fun startRestartGroup(key: Int): ComposerImpl
    fun endRestartGroup(): RecomposeScope?
    fun startReplaceGroup(key: Int)
    fun changed(value: Any?): Boolean
    fun changedBoolean(value: Boolean): Boolean
    fun shouldExecute(parametersChanged: Int, flags: Boolean): Boolean
    fun skipToGroupEnd()
    fun currentLocalMap(): Any?
    fun startReusableNode()
    fun createNode(factory: Any?)
    fun useNode()
    fun rememberedValue(): Any?
    fun updateRememberedValue(value: Any?)
    fun end(isNode: Boolean)
}

/** Compose's Updater.set. */
object Updater {
    @JvmStatic
    fun set(composer: Any?, value: Any?, setter: Any?) {}
}

/** OkHttp's http2 Settings (app/delegate/TaggedDelegate). */
abstract class FrameSettings {
    abstract val values: IntArray
    abstract fun isSet(bit: Int): Boolean
}

/** Compose runtime's scope key of its MultiValueMap (app/delegate/TaggedDelegate). */
abstract class ScopeKey

/** Compose runtime's SlotReader (app/delegate/TaggedDelegate). */
abstract class SlotCursor {
    abstract val parentIndex: Int
    abstract val groups: IntArray
    abstract fun groupKey(groups: IntArray, index: Int): Any?
}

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

/** A merged frame callback (kind, callback). */
class FrameCallbackAdapter(kind: Int, callback: Any?)

/** Compose runtime's MonotonicFrameClock, its withFrameNanos in compiled form. */
abstract class FrameClockHolder {
    abstract fun withFrameNanos(onFrame: Any?, continuation: Any?): Any?
}

/** Compose runtime's MutableIntState, its getter in compiled form. */
abstract class HistoryState {
    abstract fun intValue(): Int
}

/** A loader's state. */
abstract class LoaderState

/** Compose runtime's State (untyped). */
abstract class State {
    abstract val value: Any?
}

/** Compose runtime's MutableState (untyped). */
abstract class MutableState : State() {
    abstract override var value: Any?
}

/** Compose runtime's snapshot read observer. */
abstract class ReadTracker {
    abstract fun recordRead(value: Any?)
}

/** Compose runtime's Recomposer: its state lock, close cause and state flow. */
abstract class Recomposer {
    abstract val stateLock: Any
    @JvmField var closeCause: Throwable? = null
    abstract val stateFlow: RecomposerStateFlow
}

/** The Recomposer's state flow (updateState: compareAndSet). */
abstract class RecomposerStateFlow {
    abstract fun updateState(expect: Any?, value: Any?): Boolean
}

/** Compose runtime's Recomposer.State. */
enum class RecomposerState { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }
