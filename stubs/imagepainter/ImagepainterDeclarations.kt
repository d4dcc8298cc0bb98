// Compile-only declarations of the internals of Coil for the library cases of the merged classes
// (app/selection/SuspendLambdaImpl), which the app never constructs.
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
