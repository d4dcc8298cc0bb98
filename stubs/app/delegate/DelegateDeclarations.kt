// Compile-only declarations of the internals of Glide for the library cases of the merged classes
// (controller/flow/SuspendLambdaAdapter), which the app never constructs.
package app.delegate

/** A callback that runs blocks on its coroutine scope. */
abstract class ReactionCallback {
    abstract val scope: Any?
}

/** Glide's Downsampler.DecodeCallbacks (app/delegate/TaggedDelegate). */
interface DecodeCallbacks {
    fun onObtainBounds()
    fun onDecodeComplete(bitmap: android.graphics.Bitmap?, pool: pools.BitmapRecycler)
}

/** gRPC's StreamListener.MessageProducer (app/delegate/TaggedDelegate). */
interface MessageProducer {
    fun next(): java.io.InputStream?
}

/** Glide's RecyclableBufferedInputStream (app/delegate/TaggedDelegate). */
abstract class MarkableBufferedStream {
    @JvmField var markLimit: Int = 0
    abstract val buffer: ByteArray
}
