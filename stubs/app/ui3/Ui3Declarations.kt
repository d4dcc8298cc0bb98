// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose material types under the names that app/selection and ui/menu use.
// No job reaches them; the app never constructs them and no body does work.
package app.ui3

/** A disposable composition. */
interface DisposableContent {
    fun dispose()
}

/** Compose material's ModalBottomSheet dialog. */
class SheetDialog {
    @JvmField var content: DisposableContent? = null
    fun dismiss() {}
}

/** Material 3's colour scheme. */
class ColorConfig

/** Material 3's motion scheme. */
class MotionConfig

/** Material 3's shapes. */
class ShapeConfig

/** Material 3's typography. */
class TypeConfig

/** A dialog's properties. */
class DialogStyle

/** A dialog's content holder. */
class LifecycleStateHolder

/** Material 3's dialog. */
object DialogHost {
    /** SwitchDefaults.colors(checkedTrackColor) in compiled form (app/selection/ContentLambda). */
    @JvmStatic
    fun switchColors(trackColor: Long, composer: Any?): Any? = null

    /** Material 3's HorizontalDivider in compiled form (app/selection/ContentLambda). */
    @JvmStatic
    fun divider(modifier: Any?, thickness: Float, color: Long, composer: Any?, changed: Int, defaults: Int) {}

    @JvmStatic
    fun render(modifier: ui.core.ComposeTarget?, color: app.graphics.ColorTokens?, style: DialogStyle?, content: LifecycleStateHolder?, buttons: lambdas.ComposableLambda?, composer: runtime.Composer?, changed: Int) {}

    /** The motion scheme's spec for a token (app/selection/ComposeLambdaDispatcher). */
    @JvmStatic
    fun motionSpec(token: motion.MotionToken, composer: Any?): Any? = throw UnsupportedOperationException()
}

/** Material 3's MaterialTheme. */
object ThemeProvider {
    @JvmStatic
    fun provide(colors: ColorConfig?, motion: MotionConfig?, shapes: ShapeConfig?, types: TypeConfig?, content: lambdas.ComposableLambda?, composer: runtime.Composer?, changed: Int) {}
}

/** Compose foundation's Indication (app/ui3/SelectableBoxContent). */
typealias SelectionIndication = androidx.compose.foundation.Indication

/** Material's navigation item metrics (app/ui3/CenterPlacementAction). */
object ItemMetrics {
    @JvmField val matchedSpacing: Float = 0f
    @JvmField val defaultSpacing: Float = 0f
    @JvmField val verticalShift: Float = 0f
}

/** The slider's reset coroutine (app/ui3/ScrollFlingCoroutine). */
class ResetOffsetCoroutine(state: app.motion.SliderState, offset: app.runtime.FloatStateValue, start: Any?, end: Any?, kind: Int)

/** Compose material3's SheetState, as app/ui3/PlaceChildrenAction reaches its anchored drag state. */
abstract class SheetController {
    abstract val dragState: SheetDragState
}

/** Compose's AnchoredDraggableState. */
abstract class SheetDragState {
    abstract fun getAnchors(): app.anchors.AnchorsHolder
    abstract val offsetState: app.runtime.FloatStateValue
    abstract val targetState: androidx.compose.runtime.MutableState<Any?>
    abstract val currentState: androidx.compose.runtime.MutableState<Any?>
    abstract val dragTargetState: androidx.compose.runtime.MutableState<Any?>
    abstract val anchorsState: Any?
    abstract val mutex: Any?
    abstract val dragScope: Any?
    abstract fun settle(target: Any?)
}

/** Compose material3's SheetValue as the sheet's anchors. */
enum class SliderPosition { Closed, Open }

/** MutableState's getter in compiled form, as app/ui3/PlaceChildrenAction calls it. */
fun androidx.compose.runtime.MutableState<Any?>.getValue(): Any? = value

/** MutableState's setter in compiled form, as app/ui3/PlaceChildrenAction calls it. */
fun androidx.compose.runtime.MutableState<Any?>.setValue(newValue: Any?) {
    value = newValue
}
