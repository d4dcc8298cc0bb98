// Compile-only declarations of the internals of Compose for the library cases of the merged classes (app/ui3), which
// the app never constructs.
package app.placement

/** Compose's Placeable. */
abstract class LayoutItem {
    abstract val width: Int
    abstract val height: Int

    /** The child's parent data (app/ui3/PlaceChildrenAction). */
    abstract fun parentData(): Any?
}

/** Compose's MeasureScope (a Density). */
interface LayoutScope {
    fun roundToPx(value: Float): Int
    fun roundUnitToPx(value: Float): Int

    /** The layout direction (app/ui3/PlaceChildrenAction). */
    val layoutDirection: Any?
}

/** Compose's Placeable.PlacementScope. */
interface PlacementArea {
    fun placeRelative(item: LayoutItem, x: Int, y: Int)

    /** place(item, x, y) (app/ui3/PlaceChildrenAction). */
    fun place(item: LayoutItem, x: Int, y: Int)
}
