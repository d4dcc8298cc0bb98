// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose ui's Placeable, Density and PlacementScope under the names that app/ui3 uses.
// No job reaches them; the app never constructs them and no body does work.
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
