// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.ui3

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose's draggable/selection state that a suspend lambda updates. */
abstract class DragState {
    /** the drag's job */
    @JvmField
    var job: concurrent.CancellableTask? = null

    abstract fun update()

    /** Its mutex, in compiled form (app/selection/SuspendLambdaImpl 21). */
    fun lock(priority: foundation.MutationPriority, continuation: kotlin.coroutines.Continuation<*>): Any? = no()

    fun isLocked(): Boolean = no()

    fun unlock(): Unit = no()

    /** SheetState's isVisible (app/scroll/SwitchTask 3). */
    fun isShowing(): Boolean = no()
}


/** Material3's Text in compiled form (explicit composer, changed and default flags). */
object TextFieldHolder {
    @JvmStatic
    fun showText(
        text: String, modifier: Any?, color: Long, fontSize: Any?, fontWeight: Any?, letterSpacing: Long,
        textDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: Any?, composer: Any?, changed: Int, changed1: Int, defaults: Int,
    ): Unit = no()

    @JvmStatic
    fun text(
        text: String, modifier: Any?, color: Long, fontSize: Any?, fontWeight: Any?, letterSpacing: Long,
        textDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: Any?, composer: Any?, changed: Int, changed1: Int, defaults: Int,
    ): Unit = no()
}

/** Material3's Icon in compiled form. */
object DebugTextHolder {
    @JvmStatic
    fun showIcon(icon: Any?, contentDescription: String?, tint: Long, composer: Any?, changed: Int): Unit = no()

    @JvmStatic
    fun icon(icon: Any?, contentDescription: String?, tint: Long, composer: Any?, changed: Int): Unit = no()
}


/** Material3's Icon in compiled form. */
abstract class n2_2 {
    companion object {
        @JvmStatic
        fun b(icon: Any?, contentDescription: String?, tint: Long, composer: Any?, changed: Int): Unit = no()
    }
}

/** Material3's progress indicator in compiled form. */
abstract class n5_2 {
    companion object {
        @JvmStatic
        fun a(modifier: Any?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float,
              composer: Any?, changed: Int, defaults: Int): Unit = no()
    }
}

/** Material3's Text in compiled form. */
abstract class o8_2 {
    companion object {
        @JvmStatic
        fun b(
            text: String, modifier: Any?, color: Long, fontSize: Any?, fontWeight: Any?, letterSpacing: Long,
            textDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
            style: Any?, composer: Any?, changed: Int, changed1: Int, defaults: Int,
        ): Unit = no()
    }
}


/** Material3's DrawerState: its anchored-draggable state. */
abstract class DrawerState {
    abstract val anchoredDraggableState: AnchoredState
}

/** Material3's SheetState: its anchored-draggable state. */
abstract class SheetState {
    abstract val anchoredDraggableState: AnchoredState

    abstract val anchoredState: SheetStateAnchors
}

/** Compose foundation's AnchoredDraggableState: its current value's state. */
abstract class AnchoredState {
    abstract val currentValueState: androidx.compose.runtime.State<Any?>
}


/** Material3's DropdownMenuItem in compiled form. */
object DropdownMenuHelper {
    @JvmStatic
    fun menuItem(text: Any?, onClick: Function0<Unit>, modifier: Any?, enabled: Boolean, leadingIcon: Any?,
                 trailingIcon: Any?, composer: Any?, changed: Int): Unit = no()
}


/** Material3's drawer/sheet animation coroutines, merged into one suspend lambda. */
class SheetAnimator(state: Any?, completion: Any?, kind: Int)

/** Material3's SheetValue. */
enum class SheetValue { Hidden, Expanded, PartiallyExpanded }

/** Material3's SheetState with its anchored-draggable state's confirm callback. */
abstract class SheetStateAnchors {
    abstract val confirmValueChange: Function1<Any?, Any?>
}


/** Material3's TextButton in compiled form. */
object Buttons {
    @JvmStatic
    fun textButton(onClick: Function0<*>, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?,
                   contentPadding: Any?, content: Any?, composer: Any?, changed: Int): Unit = no()
}

/** Material3's TabRow slots. */
enum class ComposeTarget { Tabs, Divider, Indicator }

/** Material3's TabRow placement lambda. */
class DividerLayoutLambda(placeables: Any?, scope: Any?, divider: Any?, tabWidth: Any?, constraints: Any?,
                          height: Int, indicator: Any?, positions: Any?, width: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = no()
}

/** Material3's TabPosition (left, width, content width). */
class SliderRange(left: Float, width: Float, contentWidth: Float) {
    /** Its width and left, as Dp (app/selection/ComposeLambdaDispatcher 4). */
    @JvmField
    val size: Any? = null

    @JvmField
    val offset: Any? = null
}

/** Material3's tab defaults. */
object TabDefaults {
    @JvmField
    val horizontalPadding: Float = no()
}


/** Material3 slot types. */
abstract class f7_2

/** A material3 state type. */
abstract class m4

/** Material3's RadioButton in compiled form. */
abstract class s5_2 {
    companion object {
        @JvmStatic
        fun a(selected: Boolean, onClick: () -> Unit, modifier: Any?, enabled: Boolean, colors: Any?,
              composer: Any?, changed: Int): Unit = no()
    }
}
