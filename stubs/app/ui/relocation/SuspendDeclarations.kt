// Compile-only declarations for the library cases of the merged class app/selection/SuspendLambdaImpl
// (issues 12 and 23): library types under the made-up names its cases use, in compiled form (a suspend
// call takes the continuation as its last argument). The app never constructs or runs them; no body
// does work.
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
