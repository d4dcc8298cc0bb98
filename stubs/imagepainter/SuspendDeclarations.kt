// Compile-only declarations for the library cases of the merged class app/selection/SuspendLambdaImpl
// (issues 12 and 23): library types under the made-up names its cases use, in compiled form (a suspend
// call takes the continuation as its last argument). The app never constructs or runs them; no body
// does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package imagepainter

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Coil's AsyncImagePainter: its loader state, content scale and painter. */
abstract class ImageControllerHolder {
    abstract val loaderState: state.ObservableState
    abstract val contentScale: Any?

    abstract fun toPainter(drawable: android.graphics.drawable.Drawable?): Any?
}

/** Coil's painter defaults. */
object PainterDefaults {
    @JvmStatic
    val defaultSize: Any? get() = no()
}

/** AsyncImagePainter.State.Error. */
class PainterErrorState(painter: Any?, result: imagerequests.PictureError)

/** AsyncImagePainter.State.Success. */
class PainterSuccessState(painter: Any?, result: imagerequests.PictureSuccess)
