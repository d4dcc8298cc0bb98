// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.coroutine

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose foundation's TextFieldScrollerPosition (internal in the served foundation). */
class TextFieldScrollerPosition(orientation: androidx.compose.foundation.gestures.Orientation, initial: Float)


/** Compose foundation's TextDragObserver (internal in the served foundation). */
interface TextDragObserver {
    fun onDown(point: androidx.compose.ui.geometry.Offset)

    fun onUp()

    fun onStart(startPoint: androidx.compose.ui.geometry.Offset)

    fun onDrag(delta: androidx.compose.ui.geometry.Offset)

    fun onStop()

    fun onCancel()
}

/** Compose foundation's detectDownAndDragGesturesWithObserver (internal in the served foundation). */
suspend fun androidx.compose.ui.input.pointer.PointerInputScope.detectDownAndDragGesturesWithObserver(
    observer: TextDragObserver,
): Unit = no()


/** Compose foundation's text composables in compiled form. */
object TextComposables {
    @JvmStatic
    fun LoadingDialog(text: Any?, modifier: Any?, style: Any?, softWrap: Boolean, overflow: Int, maxLines: Int,
                      inlineContent: Any?, onTextLayout: Function1<*, *>, composer: Any?, changed: Int,
                      defaults: Int): Unit = no()

    @JvmStatic
    fun TextLayoutBox(modifier: Any?, state: Any?, content: Any?, composer: Any?, changed: Int): Unit = no()
}


/** Compose foundation's scroll offset state (offset and maximum). */
abstract class ScrollOffsetState {
    abstract val offset: FloatValue
    abstract val maxOffset: FloatValue
}

/** Compose runtime's MutableFloatState under its Java accessors. */
abstract class FloatValue {
    abstract fun floatValue(): Float

    abstract fun setFloat(value: Float)
}
