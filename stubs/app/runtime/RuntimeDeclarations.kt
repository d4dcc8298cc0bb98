// Compile-only declarations of the internals of Compose for the library cases of the merged classes, which the app
// never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package app.runtime

import app.changes.ChangeList

/** Compose's ProvidableCompositionLocal. */
class LocalKey(defaultFactory: Any?)

/** Compose's Composer.Empty. */
object ComposeEmpty {
    @JvmField
    val EMPTY: Any = Any()
}

/** Compose's updateChangedFlags (app/ui4). */
object ChangeFlags {
    @JvmStatic
    fun update(flags: Int): Int = flags
}

/** Compose's Composer (app/ui4; app/selection/ContentLambda with its members in compiled form). */
interface UiComposer {
    val inserting: Boolean

    val compoundKeyHash: Long

    fun changed(value: Int): Boolean

    fun changedInstance(value: Any?): Boolean

    /** Composer.shouldExecute (not in the served runtime) with its arguments in compiled order. */
    fun shouldExecute(changedBit: Int, parametersChanged: Boolean): Boolean

    fun startReplaceGroup(key: Int)

    fun endGroup(isNode: Boolean)

    fun skipToGroupEnd()

    fun rememberedValue(): Any?

    fun updateRememberedValue(value: Any?)

    fun currentLocalMap(): Any?

    fun startReusableNode()

    fun createNode(factory: Any?)

    fun useNode()
}

/** Compose's MutableInteractionSource (app/ui4). */
class BitmapStateHolder

/** Compose's MutableFloatState (app/ui3). */
interface FloatStateValue {
    fun setFloatValue(value: Float)

    /** The value (app/ui3/PlaceChildrenAction). */
    fun getFloatValue(): Float
}

/** A snapshot state that takes a value (app/ui3/PlaceChildrenAction). */
interface ObservableState {
    fun setValue(value: Any?)
}

/** Compose's DisposableEffectScope (app/ui4). */
class EffectScope

/** Compose runtime's State. */
abstract class ObservableValue {
    abstract val value: Any?
}

/** Compose runtime's ComposerImpl: the fields a nested change recording saves. */
abstract class CompositionDriver {
    abstract val changeWriter: ChangeWriter
    abstract var groupReader: GroupReader?
    abstract var groupCounts: Any?
    abstract var countMap: Any?
}

/** Compose runtime's ComposerChangeListWriter. */
abstract class ChangeWriter {
    abstract var changeList: ChangeList?
    abstract var enabled: Boolean
}

/** Compose runtime's SlotReader. */
abstract class GroupReader

/** A composable content. */
abstract class ContentHandle

/** Compose runtime's Anchor. */
abstract class GroupAnchor

/** Compose runtime's SlotWriter. */
abstract class TableWriter {
    abstract val position: Int
    abstract fun advance(amount: Int)
    abstract fun indexOf(anchor: GroupAnchor): Int
}

/** Compose runtime's State. */
abstract class StateReader {
    abstract val value: Any?
}
