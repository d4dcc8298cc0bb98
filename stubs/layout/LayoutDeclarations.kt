// Compile-only declarations of the internals of Compose for the library cases of the merged classes (app/selection,
// app/serial2/SwitchLambda), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package layout

/** Compose's LayoutCoordinates. */
interface LayoutCoordinates {
    fun isAttached(): Boolean

    /** The packed size, width in the high 32 bits (app/graphics/ActionDispatcher 7). */
    fun packedSize(): Long = throw UnsupportedOperationException()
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

/** A semantics modifier node (app/prefs/migration). */
interface ConfigurationNode {
    fun mergesDescendants(): Boolean
    fun clearsDescendants(): Boolean
    fun applyTo(config: semantics.SemanticsConfig)
}

/** A delegating modifier node. */
interface DelegatingModifierNode {
    val firstDelegate: modifier.ChainNode?
}

/** A node's lookahead delegate. */
abstract class LookaheadDelegate {
    abstract var placingForAlignment: Boolean
}

/** A node coordinator. */
abstract class Coordinator {
    abstract val measuredSize: Long
    abstract val lookahead: LookaheadDelegate?
    abstract fun tailNode(): modifier.ChainNode
    abstract fun findLookahead(): LookaheadDelegate?
}

/** A measure result. */
interface MeasureResultNode {
    fun placeChildren()
}

/** A measure scope node. */
interface MeasureScopeNode {
    fun measureResult(): MeasureResultNode
}

/** Compose's MutableVector content. */
abstract class NodeVector {
    abstract val content: Array<Any?>
    abstract val size: Int
}

/** Pops from a node stack. */
object NodeStack {
    @JvmStatic
    fun pop(stack: collection.ArrayVector?): modifier.ChainNode? = null
}

/** Compose's LayoutNode.UsageByParent. */
enum class UsageState { InMeasureBlock, InLayoutBlock, NotUsed }

/** Alignment lines' use by the parent. */
abstract class AlignmentUsage {
    abstract var usedByParent: Boolean
    abstract var previouslyUsedByParent: Boolean
}

/** A child's measure-pass delegate. */
abstract class ChildPlacement {
    abstract var placeOrder: Int
    abstract var previousPlaceOrder: Int
    abstract var usage: UsageState
    abstract val alignmentUsage: AlignmentUsage
    abstract fun markSubtreeNotPlaced(recursive: Boolean)
}

/** A layout node's layout state. */
abstract class NodeLayoutState {
    abstract var coordinateAccessCount: Int
    abstract val node: TreeNode
    abstract val placement: ChildPlacement?
}

/** The node chain: head, tail and inner coordinator. */
abstract class NodeChainState {
    abstract val head: modifier.ChainNode?
    abstract val tail: modifier.ChainNode
    abstract val innerCoordinator: Coordinator
}

/** Compose's LayoutNode. */
abstract class TreeNode {
    abstract val nodeChain: NodeChainState
    abstract val layoutState: NodeLayoutState
    abstract fun childVector(): NodeVector
    abstract fun childList(): Any?
}

/** Compose's MeasurePassDelegate. */
abstract class PlacementState {
    abstract val layoutState: NodeLayoutState
    abstract fun innerCoordinator(): Coordinator
}

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** A lazily resolved layout link. */
abstract class LayoutLink {
    abstract fun resolve(): Any?
}
