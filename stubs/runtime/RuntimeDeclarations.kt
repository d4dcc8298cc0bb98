// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose runtime's Composer and RecomposeScope under the names that ui/menu uses.
// No job reaches them; the app never constructs them and no body does work.
package runtime

/** Compose's Composer. */
interface Composer : ComposerImpl {
    override fun startRestartGroup(key: Int): Composer
    override fun endRestartGroup(): RecomposeScope?
    override fun changed(value: Any?): Boolean
    override fun shouldExecute(parametersChanged: Int, flags: Boolean): Boolean
    override fun skipToGroupEnd()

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
