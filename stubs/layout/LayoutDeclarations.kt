// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose ui's LayoutCoordinates under the names that app/selection uses.
// No job reaches them; the app never constructs them and no body does work.
package layout

/** Compose's LayoutCoordinates. */
interface LayoutCoordinates {
    fun isAttached(): Boolean
}

/** A layout owner that transforms coordinates. */
interface LayoutOwner {
    fun applyTransform(coordinates: LayoutCoordinates?, matrix: FloatArray?)
}

/** Compose's layout helpers. */
object LayoutUtils {
    @JvmStatic
    fun ownerOf(coordinates: LayoutCoordinates?): LayoutOwner = throw UnsupportedOperationException()
}

/** A composition slot (app/ui2). */
abstract class SlotEntry {
    abstract val active: androidx.compose.runtime.State<Any?>
    abstract val composition: androidx.compose.runtime.ReusableComposition?
    abstract var stale: Boolean
}

/** A layout's subcompose state (app/ui2). */
abstract class SubcomposeState {
    abstract val root: tree.TreeNode
    abstract val knownChildCount: Int
    abstract val entries: SlotMap
}

/** A scatter map's values and metadata. */
abstract class SlotMap {
    abstract val values: Array<Any?>
    abstract val metadata: LongArray
}

/** The owner of a subcompose state. */
abstract class StateOwner {
    abstract fun state(): SubcomposeState
}
