package app.graphics2

import androidx.compose.ui.graphics.layer.GraphicsLayer
import kotlinx.coroutines.channels.Channel
import com.bumptech.glide.f_2
/**
 * The flow is built over the same channel, so both share one buffer.
 */
class GraphicsLayerHolder(
    @JvmField val graphicsLayer: GraphicsLayer
) {
    // Unbounded channel (capacity Int.MAX_VALUE)
    @JvmField
    val channel: Channel<Any?> = kotlinx.coroutines.channels.Channel(Int.MAX_VALUE)

    // Flow that receives from the channel without consuming it
    @JvmField
    val flow: dl.b_2 = dl.b_2(channel, false)
}
