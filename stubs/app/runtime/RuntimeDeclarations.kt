// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose runtime's Composer and CompositionLocal under the names that app/selection uses.
// No job reaches them; the app never constructs them and no body does work.
package app.runtime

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
