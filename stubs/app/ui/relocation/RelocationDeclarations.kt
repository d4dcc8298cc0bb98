// Compile-only declarations of library internals for the library cases of the merged classes
// (app/selection/SuspendLambdaImpl), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package app.ui.relocation


/** The holder whose list a collector updates. */
abstract class StatusHolder {
    /** The scroll container's node (app/scroll/SwitchTask 9). */
    abstract val viewportNode: app.scroll.VisibleRegionNode

    companion object {
        /** The child's bounds in the container (app/scroll/SwitchTask 9). */
        @JvmStatic
        fun localBounds(holder: StatusHolder, owner: app.layout.LayoutOwner, rect: app.nodes.RectProvider): app.geometry.Bounds? = TODO()
    }
}
