/*
 * Builds a horizontal draggable modifier for a SwipeState during composition. It checks the
 * anchors and seeds the state's offsets on first use. It then remembers a SwipeAnimationLambda
 * that pushes the anchors and settings into the state, and runs it as an effect keyed on anchors
 * and state. Drag stop is wired to a remembered DragStoppedHandler.
 */
package app.ui

import androidx.compose.foundation.gestures.Orientation
import app.scroll.DragModifiers
import i1.ComposeEmpty
import i1.ComposeHelper
import i1.Composer
import q3.Density
import qk.ComposeFunction3
import u1.EmptyModifier
import u2.CompositionLocals

class SwipeableModifierLambda(
    anchors: Map<*, *>,
    val state: SwipeState,
    val motion: ResistanceConfig,
    val thresholds: Function2<*, *, *>,
    val threshold: Float,
) : ComposeFunction3 {
    val anchors: Any = anchors

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        composer.startReplaceableGroup(43594985)
        val anchorMap = anchors as Map<*, *>
        // An empty map, or one like {0f to A, 300f to A} where two anchors share a state, throws
        // IllegalArgumentException.
        require(anchorMap.isNotEmpty()) { "You must have at least one anchor." }
        require(anchorMap.values.toSet().size == anchorMap.size) {
            "You cannot have two anchors mapped to the same state."
        }
        val density = composer.consume(CompositionLocals.localDensity) as Density
        // Offsets are seeded only while the state has no anchors yet. The lookup result must be
        // non-null and becomes both offset and absoluteOffset.
        if ((state.anchorsState.value as Map<*, *>).isEmpty()) {
            requireNotNull(com.bumptech.glide.e_2.i(state.currentValueState.value, anchorMap)) {
                "The initial value must have an associated anchor."
            }.also {
                state.offsetState.setFloatValue(it)
                state.absoluteOffsetState.setFloatValue(it)
            }
        }
        // anchors is compared with changedInstance, by identity, so a new but equal map still
        // rebuilds the effect lambda; the other inputs use changed.
        val invalid = composer.changed(state) or composer.changedInstance(anchors) or
            composer.changed(motion) or composer.changed(thresholds) or
            composer.changed(density) or composer.changed(threshold)
        var anchorsEffect = composer.rememberedValue()
        if (invalid || anchorsEffect === ComposeEmpty.marker) {
            anchorsEffect = SwipeAnimationLambda(state, anchorMap, motion, density, thresholds, threshold, null)
            composer.updateRememberedValue(anchorsEffect)
        }
        ComposeHelper.launchedEffect(anchors, state, anchorsEffect as Function2<*, *, *>, composer)
        val animationRunning = state.animationRunningState.value as Boolean
        val draggableState = state.draggableState
        val orientation = Orientation.Horizontal
        val changedState = composer.changed(state)
        var onDragStopped = composer.rememberedValue()
        // The stop handler depends only on state, so it is rebuilt only when state changes or its
        // slot is empty.
        if (changedState || onDragStopped === ComposeEmpty.marker) {
            onDragStopped = DragStoppedHandler(state, null)
            composer.updateRememberedValue(onDragStopped)
        }
        val modifier = DragModifiers.draggable(
            EmptyModifier.instance,
            draggableState,
            orientation,
            true,
            animationRunning,
            onDragStopped as ComposeFunction3,
            32
        )
        // Closes the group opened at the start of invoke; the two calls must stay paired around
        // every composer call in between.
        composer.endReplaceableGroup(false)
        return modifier
    }
}
