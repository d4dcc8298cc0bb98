// Compile-only declarations of the internals of Compose for the library cases of the merged classes, which the app
// never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.input

/** Compose's TextFieldValue: the text and its selection. */
class EditValue {
    @JvmField var selection: Long = 0L
    @JvmField var annotatedText: AnnotatedText? = null

    companion object {
        @JvmStatic
        fun copy(value: EditValue?, text: Any?, selection: Long, mask: Int): EditValue? = null
    }
}

/** Compose's AnnotatedString: its text. */
class AnnotatedText {
    @JvmField var text: String = ""
}

/** Compose ui's PointerInteropFilter.DispatchToViewState. */
enum class DispatchState { Unknown, Dispatching, NotDispatching }

/** Compose ui's PointerInteropFilter: its touch handler. */
abstract class TouchInteropFilter {
    abstract val onTouchEvent: Function1<Any?, Any?>
}

/** Compose foundation's text drag lock, shared by the selection gesture blocks. */
class ComposeLock
