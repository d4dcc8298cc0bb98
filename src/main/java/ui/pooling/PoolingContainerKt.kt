/*
 * Keeps a listener holder on each view under a tag, and disposes the compositions those holders
 * record.
 */
package ui.pooling

import android.view.View
import app.viewutil.allViews

val poolingContainerListenerHolderTag = R.id.pooling_container_listener_holder_tag

val isPoolingContainerTag = R.id.is_pooling_container_tag

fun View.disposeAllCompositions() {
    for (child in allViews) {
        // Views without a holder get an empty one attached here, so this call leaves a holder on
        // every visited view.
        val compositions = child.getOrCreateListenerHolder().compositions
        // Released from the last registered to the first
        for (index in compositions.lastIndex downTo 0) {
            compositions[index].composition.dispose()
        }
    }
}

fun View.getOrCreateListenerHolder(): PoolingContainerListenerHolder {
    var holder = getTag(poolingContainerListenerHolderTag) as PoolingContainerListenerHolder?
    if (holder == null) {
        holder = PoolingContainerListenerHolder()
        setTag(poolingContainerListenerHolderTag, holder)
    }
    return holder
}
