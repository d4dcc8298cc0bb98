/*
 * Supplies placement lambdas for a sheet layout. The companion builds a placer that aligns each
 * child across the cross axis and puts it at a precomputed main-axis position. The instance form
 * keeps the controller's drag anchors in step with the measured offset. It rebuilds the Closed and
 * Open anchors when needed and swaps them in. It then snaps to the nearest anchor under the
 * sheet's lock, or records that anchor as a pending drag target, and places every item at the
 * origin.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.runtime.FloatStateValue
import app.runtime.ObservableState
import app.ui.layout.LineMeasurePolicy
import app.ui.layout.SpacerHelper
import app.placement.LayoutItem
import app.placement.LayoutScope
import app.placement.PlacementArea
import app.anchors.AnchorsHolder
import app.anchors.SheetOffsetHolder
import app.builders.AnchorsBuilder
import app.foundation.SheetLock

internal class PlaceChildrenAction(
    private val state: SheetController,
    private val offset: Int,
    private val items: ArrayList<LayoutItem>,
    private val itemState: MutableState<Any?>,
    private val value: FloatStateValue
) : (PlacementArea) -> Unit {

    companion object {
        fun alignedPlacement(
            placeables: Array<LayoutItem?>,
            params: LineMeasurePolicy,
            crossSize: Int,
            scope: LayoutScope,
            measures: IntArray
        ): (PlacementArea) -> Unit {
            return { placement: PlacementArea ->
                var index = 0
                for (measure in placeables) {
                    val i = index + 1
                    // Every entry must be non-null, since a null slot throws here. SpacerHelper
                    // parent data overrides the policy's cross alignment with its own.
                    val data = measure!!.parentData()
                    val arrangement = if (data !is SpacerHelper) null else data.alignment

                    val layoutDirection = scope.layoutDirection
                    // This is the free cross-axis space: crossSize 100 and width 40 leave 60 for
                    // the alignment to distribute.
                    val offset = crossSize - measure.width
                    val result = if (arrangement != null) {
                        arrangement.align(offset, layoutDirection)
                    } else {
                        params.crossAlignment.align(0, offset, layoutDirection)
                    }

                    placement.place(measure, result, measures[index])
                    index = i
                }
            }
        }
    }

    override fun invoke(scope: PlacementArea) {
        val sheetState = state.dragState
        val anchors = sheetState.getAnchors()
        val currentOffset = anchors.positionOf(SliderPosition.Closed)
        // An offset of 300 puts the Closed anchor at -300f, while Open stays at 0f.
        val targetOffset = -offset.toFloat()

        // Anchors are rebuilt on the first pass, while the flag is still false, and again whenever
        // the Closed anchor no longer matches the offset.
        if (!(itemState.getValue() as Boolean) || currentOffset != targetOffset) {
            if (!(itemState.getValue() as Boolean)) {
                itemState.setValue(true)
            }

            this.value.setFloatValue(targetOffset)

            val builder = AnchorsBuilder(19)
            builder.put(SliderPosition.Closed, this.value.getFloatValue())
            builder.put(SliderPosition.Open, 0.0f)
            val anchorList = builder.keys as ArrayList<*>
            val floatArray = builder.positions as FloatArray

            // The positions are trimmed to the key count because the builder's array can be longer
            // than the number of anchors put.
            val holder = AnchorsHolder(
                anchorList,
                floatArray.copyOfRange(0, anchorList.size)
            )

            var target: Any?

            if (!sheetState.offsetState.getFloatValue().isNaN()) {
                val anchoredTarget = holder.closestAnchor(sheetState.offsetState.getFloatValue())
                target = if (anchoredTarget != null) anchoredTarget else sheetState.targetState.getValue()
            } else {
                target = sheetState.targetState.getValue()
            }

            if (sheetState.getAnchors() != holder) {
                (sheetState.anchorsState as ObservableState).setValue(holder)

                val lock = sheetState.mutex as SheetLock
                val lockController = lock.gate
                // tryLock does not wait, so when the lock is held elsewhere the offset is left
                // alone.
                var shouldRestore = lockController.tryLock()

                // Only move to the new anchor while holding the lock; otherwise remember it as the pending target.
                if (shouldRestore) {
                    try {
                        val offsetHolder = sheetState.dragScope as SheetOffsetHolder
                        val size = sheetState.getAnchors().positionOf(target)

                        if (!size.isNaN()) {
                            offsetHolder.moveTo(size)
                            sheetState.dragTargetState.setValue(null)
                        }

                        sheetState.settle(target)
                        sheetState.currentState.setValue(target)
                    } finally {
                        // The unlock sits in finally, so a failure while settling cannot leave the
                        // lock held.
                        lockController.unlock(null)
                    }
                }

                if (!shouldRestore) {
                    sheetState.dragTargetState.setValue(target)
                }
            }
        }

        val list = items
        val count = list.size
        // Children always go to the origin, whether or not the anchors changed.
        for (i in 0 until count) {
            val item = list[i]
            scope.placeRelative(item, 0, 0)
        }
    }
}
