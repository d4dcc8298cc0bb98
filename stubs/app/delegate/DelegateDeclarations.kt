// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// A coroutine-scoped callback under the name controller/flow/SuspendLambdaAdapter uses.
// No job reaches it; the app never constructs it and no body does work.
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
