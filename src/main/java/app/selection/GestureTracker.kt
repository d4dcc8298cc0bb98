package app.selection

import app.collection.EmptyMaps
import app.collection.LongKeyMap
import app.layout.LayoutCoordinates
import app.runtime.CacheStateHolder
import app.runtime.ComposeHelper
import foundation.SaverContext
import java.util.concurrent.atomic.AtomicLong

/**
 * Keeps the registered selectable items and forwards selection updates to the [controller].
 */
class GestureTracker(initialId: Long) {
    /**
     * Whether [items] is already sorted.
     */
    var sorted = false

    var onSelected: IdCallback? = null

    var sourceNode: SelectionStartCallback? = null

    var controller: SelectionRangeHandler? = null

    var config: ConfigHolder? = null

    var onAdded: IdCallback? = null

    var onRemoved: IdCallback? = null

    val items = ArrayList<SelectableItem>()

    val idMap = LongKeyMap()

    val nextId = AtomicLong(initialId)

    val cacheState: CacheStateHolder = ComposeHelper.stateOf(EmptyMaps.empty)

    /**
     * Throws ClassCastException if the held state value is not a LongKeyMap.
     */
    val cache: LongKeyMap
        get() = cacheState.value as LongKeyMap

    /**
     * Converts both positions into the container's coordinates and lets the controller
     * update the selection; returns true when there is no controller.
     */
    fun containsRangeInContainer(
        layoutCoordinates: LayoutCoordinates,
        start: Long,
        end: Long,
        containsAll: AdjustmentMode,
        isTextSelected: Boolean
    ): Boolean {
        // Both positions are converted against the same coordinates before the update. The result
        // of updateSelection is returned unchanged.
        return controller?.let { controller ->
            val manager = controller.manager
            val startOffsetInContainer = manager.convertPosition(layoutCoordinates, start)
            val endOffsetInContainer = manager.convertPosition(layoutCoordinates, end)
            manager.setTouchMode(isTextSelected)
            manager.updateSelection(startOffsetInContainer, endOffsetInContainer, false, containsAll)
        }
            ?: true
    }

    /**
     * Returns all selectable items, sorting them the first time.
     *
     * @param containerLayoutCoordinates The container of the all items
     * @return A sorted selectable list
     */
    fun sortedItems(
        containerLayoutCoordinates: LayoutCoordinates
    ): ArrayList<SelectableItem> {
        // Sorting happens only once. Code that changes items must reset sorted to false, or later
        // calls return the old order. Later calls also ignore containerLayoutCoordinates.
        if (!sorted) {
            items.sortWith(
                ComparatorAdapter(
                    SortComparator(containerLayoutCoordinates, 1),
                    0
                )
            )
            sorted = true
        }
        return items
    }

    /**
     * Unregisters a [SelectableItem] and reports its id to [onRemoved].
     */
    fun unregister(selectable: SelectableItem) {
        // Unregistered ids are ignored, so unregistering twice reports to onRemoved only once.
        if (idMap.containsKey(selectable.selectableId)) {
            items.remove(selectable)
            val id = selectable.selectableId
            idMap.remove(id)
            onRemoved?.invoke(id)
        }
    }

    companion object {
        /**
         * Saver that restores a tracker from its saved id.
         */
        val Saver = SaverContext(27, TrackerSaveFunction(0), ConverterFunction(2))
    }
}
