package app.graphics2

import com.bumptech.glide.f_2
import e2.c_2

/**
 * The flow is built over the same channel, so both share one buffer.
 */
class GraphicsLayerHolder(
    @JvmField val graphicsLayer: c_2
) {
    // Unbounded channel (capacity Int.MAX_VALUE)
    @JvmField
    val channel: cl.c_2 = kotlinx.coroutines.channels.Channel(Int.MAX_VALUE)

    // Flow that receives from the channel without consuming it
    @JvmField
    val flow: dl.b_2 = dl.b_2(channel, false)
}
