package callbacks

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * A lifecycle callback over a bitmap [state] ([kind] 3, as DialogContentLambda's kind 3): when the
 * screen is destroyed the bitmap is recycled and the state cleared.
 */
class BitmapStateCallback(val state: MutableState<Bitmap?>, val kind: Int) : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            val bitmap = state.value
            if (bitmap != null && !bitmap.isRecycled) {
                bitmap.recycle()
            }
            state.value = null
        }
    }
}
