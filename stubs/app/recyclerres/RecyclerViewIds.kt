// Compile-only declarations for the library internals left in the tree:
// the RecyclerView resource id that app/touch/ItemTouchCallback reads, under its holder's name. No job reaches
// it.
package app.recyclerres

/** RecyclerView's ids. */
object RecyclerViewIds {
    @JvmField
    val item_touch_helper_previous_elevation: Int = jp.velberia.adblock.R.id.item_touch_helper_previous_elevation
}
