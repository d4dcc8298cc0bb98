// Compile-only declarations of the internals of Coil for the library cases of the merged classes
// (app/selection/SuspendLambdaImpl), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package imagerequests

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Coil's ImageRequest: what it defines and its builder. */
abstract class PictureRequest {
    abstract val defined: Defined

    /** ImageRequest.Defined. */
    abstract class Defined {
        abstract val sizeResolver: Any?
        abstract val scale: Any?
        abstract val precision: Any?
    }

    /** ImageRequest.Builder. */
    abstract class Builder {
        @JvmField
        var target: Any? = null

        @JvmField
        var cachedLifecycle: Any? = null

        @JvmField
        var cachedResolver: Any? = null

        @JvmField
        var cachedScale: Any? = null

        @JvmField
        var sizeResolver: Any? = null

        @JvmField
        var scale: Any? = null

        @JvmField
        var precision: Any? = null

        abstract fun build(): PictureRequest
    }

    companion object {
        @JvmStatic
        fun newBuilder(request: PictureRequest): Builder = no()
    }
}

/** Coil's ImageResult. */
abstract class PictureResult

/** Coil's ErrorResult. */
abstract class PictureError : PictureResult() {
    abstract val drawable: android.graphics.drawable.Drawable?
}

/** Coil's SuccessResult. */
abstract class PictureSuccess : PictureResult() {
    abstract val drawable: android.graphics.drawable.Drawable
}
