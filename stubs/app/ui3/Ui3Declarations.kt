// Compile-only declarations of the internals of Material3, Compose and DataStore for the library cases of the merged
// classes, which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package app.ui3

import kotlin.coroutines.Continuation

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

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Material3's Checkbox in compiled form. */
object CheckboxComposables {
    @JvmStatic
    fun checkbox(checked: Boolean, onCheckedChange: Function1<Boolean, Unit>?, modifier: Any?, enabled: Boolean,
                 colors: Any?, composer: Any?, changed: Int, defaults: Int): Unit = no()
}

/** Compose's ColumnScope. */
abstract class ColumnScope

/** Material3's tab indicator offset lambda, by kind. */
class OffsetLambda(state: Any?, kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = no()
}

/** Material3's Surface in compiled form. */
object SurfaceWidget {
    @JvmStatic
    fun render(scope: Any?, modifier: Any?, elevation: Float, shape: Any?, color: Long, contentColor: Long,
               tonalElevation: Float, shadowElevation: Float, content: Any?, composer: Any?, changed: Int): Unit = no()
}

/** A text slot, by kind. */
class TextContent(text: String, kind: Int)

/** DataStore's migration clean-up entry for one migrator. */
class ItemResult(migration: Any?, completion: Any?, kind: Int)

/** A padding modifier node's state: its four values, and its update (suspend, compiled form). */
abstract class PaddingState {
    @JvmField
    var left: Float = 0f

    @JvmField
    var top: Float = 0f

    @JvmField
    var right: Float = 0f

    @JvmField
    var bottom: Float = 0f

    abstract fun refresh(continuation: Continuation<*>): Any?

    abstract fun handle(action: interaction.ViewAction, continuation: Continuation<*>): Any?
}

/** A Compose indication node: its interaction source. */
abstract class IndicationNode {
    abstract val interactionSource: foundation.InteractionSourceHolder
}

/** An animated offset's owner: its Animatable. */
abstract class OffsetAnimationState {
    abstract val offset: Any?
}

/** A suspend action, its invoke in compiled form. */
abstract class SuspendAction {
    abstract fun invoke(continuation: Any?): Any?
}

/** Material3's SheetState. */
abstract class BottomPanelState {
    abstract val draggable: DraggableAnchors
}

/** Material3's anchored draggable state. */
abstract class DraggableAnchors {
    abstract fun canChangeTo(value: Any?): Any?
}

/** Material3's SheetValue. */
enum class BottomPanelValue { Hidden, Expanded, PartiallyExpanded }

/** Material3's DrawerValue. */
enum class a2_2 { Closed, Open }

/** Material3's DrawerState (initial value, confirmStateChange); c its density, d and e its animation specs. */
open class z1_2(initialValue: a2_2?, confirmStateChange: ((Any?) -> Boolean)?) {
    @JvmField val c: androidx.compose.runtime.MutableState<Any?> = androidx.compose.runtime.mutableStateOf(null)
    @JvmField var d: z.a1_2? = null
    @JvmField var e: z.a1_2? = null
}

/** Material3's drawer threshold holder: a the threshold. */
abstract class t4_2 {
    companion object {
        @JvmField val a: Any? = no()
    }
}

/** Material3's callback holder: a the callback. */
abstract class g3_2 {
    abstract val a: () -> Any?
}

/** Material3's SheetState (skipPartiallyExpanded, skipHidden, initial value, confirmValueChange): b, d and e its animation specs, c its draggable state. */
open class d7_2(skipPartiallyExpanded: Function0<*>?, skipHidden: Function0<*>?, initialValue: e7_2?, confirmValueChange: Function1<*, *>?) {
    @JvmField var b: Any? = null
    @JvmField var d: z.a1_2? = null
    @JvmField var e: z.a1_2? = null
    @JvmField var c: SheetDraggable? = null
}

/** Material3's SheetValue. */
enum class e7_2 { Hidden, Expanded, PartiallyExpanded }

/** Material3's sheet draggable state: c its current value, e its anchors. */
abstract class SheetDraggable {
    @JvmField var c: androidx.compose.runtime.State<Any?>? = null
    abstract fun e(): g1.c0_2
}
