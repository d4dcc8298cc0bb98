// Compile-only declarations of the internals of Glide for the library cases of the merged classes
// (app/delegate/TaggedDelegate), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package pools

import android.graphics.Bitmap

/** Glide's BitmapPool. */
interface BitmapRecycler {
    fun put(bitmap: Bitmap)
}
