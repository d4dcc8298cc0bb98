/*
 * Supplies measure policies and placement helpers for a box-style layout and for an empty leaf
 * node. Two tables, one for each expand flag, hold a BoxMeasurePolicy for each of nine standard
 * alignments. resolveStyle reads from those tables, and rememberStyle caches a policy in the
 * composition. renderContent emits a childless node that uses the shared empty policy, and
 * placeWithLayer is the per-child placement step that PlaceablesLambda calls.
 */
package app.ui.layout

import collection.MutableScatterMap
import common.RestartLambda
import measure.Measurable
import measure.MeasurePolicy
import measure.Placeable
import measure.PlacementScope
import node.NodeFactories
import runtime.Composer
import runtime.ComposerImpl
import runtime.Updater
import app.ui.handlers.Alignment
import app.ui.handlers.Alignments
import app.ui.handlers.BiasAlignment
import app.ui.handlers.Modifier
import app.ui.handlers.ModifierMaterializer
import unit.LayoutDirection
import util.CompositionUtils

abstract class ComposeHelpers {
    companion object {
        @JvmField
        val trueStyleMap: MutableScatterMap = buildStyleMap(true)

        @JvmField
        val falseStyleMap: MutableScatterMap = buildStyleMap(false)

        /**
         * Returned by rememberStyle for topStart without expand. That case allocates nothing and
         * remembers nothing, and this instance is separate from the falseStyleMap entry.
         */
        @JvmField
        val defaultStyle: BoxMeasurePolicy = BoxMeasurePolicy(Alignments.topStart, false)

        @JvmField
        val emptyBoxPolicy: EmptyMeasurePolicy = EmptyMeasurePolicy.instance

        // Emits a layout node without children that only carries the given modifier.
        @JvmStatic
        fun renderContent(modifier: Modifier, composer: ComposerImpl, changedFlags: Int) {
            composer.startRestartGroup(-211209833)
            // Example: an unchanged modifier with changedFlags 0 gives dirty 2, so the second
            // argument below is false. A changed modifier gives 4, so it is true.
            val dirty = (if (composer.changed(modifier)) 4 else 2) or changedFlags
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val keyHash = composer.compoundKeyHash.hashCode()
                val materialized = ModifierMaterializer.materialize(composer, modifier)
                val localMap = composer.currentLocalMap()
                val constructor = NodeFactories.constructor
                composer.startReusableNode()
                // When inserting, a fresh node is created from the factory. Otherwise the node
                // already in this slot is reused, and only its properties are updated below.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeFactories.setMeasurePolicy
                Updater.set(composer, emptyBoxPolicy, setMeasurePolicy)
                Updater.set(composer, localMap, NodeFactories.setLocalMap)
                Updater.set(composer, materialized, NodeFactories.setModifier)
                val setKeyHash = NodeFactories.setKeyHash
                // The key hash is written on first insertion, or when the remembered value differs
                // from the current hash.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    CompositionUtils.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            // If a restart scope is returned, it gets a RestartLambda that carries the original
            // changedFlags and the modifier.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = RestartLambda(changedFlags, 7, modifier)
            }
        }

        // Places a child inside the box, preferring the alignment from its parent data.
        @JvmStatic
        fun placeWithLayer(
            parent: PlacementScope,
            child: Placeable,
            measurable: Measurable,
            layoutDirection: LayoutDirection,
            width: Int,
            height: Int,
            fallbackAlignment: Alignment,
        ) {
            // If the parent data is not a BoxChildData, or it has no alignment, the caller's
            // fallback alignment is used.
            val parentData = measurable.parentData
            val childData = if (parentData is BoxChildData) parentData else null
            val alignment = childData?.alignment ?: fallbackAlignment
            // Sizes are packed with width in the high 32 bits and height in the low 32. Masking
            // stops a negative height from overwriting the width bits. Example: a 40x20 child in a
            // 100x50 box passes (40 shl 32) or 20 and (100 shl 32) or 50.
            PlacementScope.placeAtOffset(
                parent,
                child,
                alignment.align(
                    (child.width.toLong() shl 32) or (child.height.toLong() and 0xffffffffL),
                    (width.toLong() shl 32) or (height.toLong() and 0xffffffffL),
                    layoutDirection,
                ),
            )
        }

        @JvmStatic
        fun buildStyleMap(expand: Boolean): MutableScatterMap {
            val map = MutableScatterMap(9)
            val topStart = Alignments.topStart
            map.set(topStart, BoxMeasurePolicy(topStart, expand))
            val topCenter = Alignments.topCenter
            map.set(topCenter, BoxMeasurePolicy(topCenter, expand))
            val topEnd = Alignments.topEnd
            map.set(topEnd, BoxMeasurePolicy(topEnd, expand))
            val centerStart = Alignments.centerStart
            map.set(centerStart, BoxMeasurePolicy(centerStart, expand))
            val center = Alignments.center
            map.set(center, BoxMeasurePolicy(center, expand))
            val centerEnd = Alignments.centerEnd
            map.set(centerEnd, BoxMeasurePolicy(centerEnd, expand))
            val bottomStart = Alignments.bottomStart
            map.set(bottomStart, BoxMeasurePolicy(bottomStart, expand))
            val bottomCenter = Alignments.bottomCenter
            map.set(bottomCenter, BoxMeasurePolicy(bottomCenter, expand))
            val bottomEnd = Alignments.bottomEnd
            map.set(bottomEnd, BoxMeasurePolicy(bottomEnd, expand))
            return map
        }

        @JvmStatic
        fun resolveStyle(placement: BiasAlignment, expand: Boolean): MeasurePolicy {
            // Only placements equal to one of the nine keys are found in the table. Any other
            // BiasAlignment allocates a new policy on every call.
            val policy = (if (expand) trueStyleMap else falseStyleMap).get(placement) as MeasurePolicy?
            return policy ?: BoxMeasurePolicy(placement, expand)
        }

        @JvmStatic
        fun rememberStyle(
            placement: BiasAlignment,
            expand: Boolean,
            composer: ComposerImpl,
            changedFlags: Int,
        ): BoxMeasurePolicy {
            // This shortcut still opens and closes a replace group, so both paths leave a group
            // behind.
            if (placement == Alignments.topStart && !expand) {
                composer.startReplaceGroup(244367063)
                composer.end(false)
                return defaultStyle
            }
            // Bits 0x6 of changedFlags describe placement, and bits 0x30 describe expand. A slot
            // value of 4 (or 32) means changed, 2 (or 16) means unchanged, and 0 lets the composer
            // compare. Example: flags 0 give (0 xor 6) = 6 > 4, so composer.changed(placement)
            // decides.
            composer.startReplaceGroup(244414741)
            // Both checks are evaluated so the composer records both parameters.
            val invalid =
                ((((changedFlags and 0xe) xor 6) > 4 && composer.changed(placement)) || (changedFlags and 6) == 4) or
                    ((((changedFlags and 0x70) xor 0x30) > 32 && composer.changedBoolean(expand)) ||
                        (changedFlags and 0x30) == 32)
            // An empty slot or a changed argument stores a new policy. Otherwise the instance from
            // the previous composition is returned.
            var value = composer.rememberedValue()
            if (invalid || value === Composer.empty) {
                value = BoxMeasurePolicy(placement, expand)
                composer.updateRememberedValue(value)
            }
            val policy = value as BoxMeasurePolicy
            composer.end(false)
            return policy
        }
    }
}
