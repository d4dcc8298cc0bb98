// Compile-only declarations for the library internals left in the tree:
// RecyclerView's ItemTouchHelper under the shrunk names that app/touch uses. No job reaches them; the app never
// constructs them and no body does work.
package androidx.recyclerview.widget

/** ItemTouchHelper.Callback: d makes movement flags. */
abstract class c0_2 {
    companion object {
        @JvmStatic
        fun d(dragFlags: Int, swipeFlags: Int): Int = 0
    }
}

/** ItemTouchHelper. */
open class g0_2(callback: c0_2?)

/** RecyclerView.LayoutManager's shrunk name (app/touch/ItemTouchCallback imports it). */
class i1_2

/** zxing's PDF417 Codeword under a shrunk name (app/delegate/TaggedDelegate): e row number, f value. */
class l2_2 {
    @JvmField var e: Int = 0
    @JvmField var f: Int = 0
}
