// Compile-only declarations of the internals of Compose for the library cases of the merged classes (app/ui/layout),
// which the app never constructs.
package measure

/** Compose's Measurable: its parent data. */
interface Measurable {
    val parentData: Any?
}

/** Compose's MeasurePolicy. */
interface MeasurePolicy

/** Compose's Placeable. */
abstract class Placeable {
    abstract val width: Int
    abstract val height: Int
}

/** Compose's MeasureScope: its layout direction. */
interface MeasureScope {
    val layoutDirection: unit.LayoutDirection
}

/** Compose's Placeable.PlacementScope. */
abstract class PlacementScope {
    /** Set while the placement block runs (app/ui/layout/LambdaDispatcher 10). */
    @JvmField var inPlacementPass: Boolean = false

    /** Rounds a dp value to pixels (app/ui/layout/LambdaDispatcher 0). */
    abstract fun roundToPx(value: Float): Int

    /** place at absolute coordinates (app/ui/layout/LambdaDispatcher 0). */
    abstract fun place(child: Placeable, x: Int, y: Int, zIndex: Float)

    companion object {
        /** placeRelative at a packed offset. */
        @JvmStatic
        fun placeAtOffset(parent: PlacementScope, child: Placeable, offset: Long) {}

        /** placeRelative at x and y (app/ui/layout/LambdaDispatcher 0). */
        @JvmStatic
        fun placeRelative(parent: PlacementScope, child: Placeable, x: Int, y: Int) {}

        /** placeWithLayer with its default z-index (app/graphics/ActionDispatcher 0, 1). */
        @JvmStatic
        fun placeWithLayerDefault(parent: PlacementScope, child: Placeable, x: Int, y: Int, layerBlock: Any?, defaults: Int) {}
    }

    /** placeWithLayer at x and y with a layer block (app/graphics/ActionDispatcher 9). */
    fun placeWithLayer(child: Placeable, x: Int, y: Int, layerBlock: Any?) {}
}
