// Compile-only declarations of the internals of Coil for the library cases of the merged classes
// (app/selection/SuspendLambdaImpl), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package imageloading

import kotlin.coroutines.Continuation

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Coil's ImageLoader. */
abstract class PictureLoader : PictureLoaderApi {
    companion object {
        /** execute(request) in compiled form (with its type and continuation). */
        @JvmStatic
        fun execute(loader: PictureLoader, request: imagerequests.PictureRequest, type: Int, continuation: Continuation<*>): Any? = no()
    }
}

/** Coil's ImageLoader interface. */
interface PictureLoaderApi
