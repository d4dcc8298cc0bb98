// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// customview-poolingcontainer's listener holder and ids under the names that ui/pooling uses (the ids are the app's R values).
// No job reaches them; the app never constructs them and no body does work.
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
