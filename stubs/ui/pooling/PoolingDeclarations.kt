// Compile-only declarations of library internals for the library cases of the merged classes (ui/pooling), which the
// app never constructs.
package ui.pooling

/** The library's R ids. */
object R {
    object id {
        @JvmField val pooling_container_listener_holder_tag: Int = jp.velberia.adblock.R.id.pooling_container_listener_holder_tag
        @JvmField val is_pooling_container_tag: Int = jp.velberia.adblock.R.id.is_pooling_container_tag
    }
}

/** A composition a pooling container disposes. */
abstract class PooledComposition {
    abstract val composition: androidx.compose.runtime.Composition
}

/** The pooling container's listeners. */
class PoolingContainerListenerHolder {
    @JvmField val compositions: ArrayList<PooledComposition> = ArrayList()
}
