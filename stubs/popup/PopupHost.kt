// Compile-only declarations for the library internals left in the tree:
// Compose ui's popup layout under the name that app/ui2 uses.
// No job reaches them; the app never constructs them and no body does work.
package popup

/** Compose's PopupLayout. */
abstract class PopupHost {
    abstract val popupContentSize: Any?

    companion object {
        @JvmStatic
        fun placementOf(host: PopupHost): PopupPlacement? = null
    }
}

/** The popup's parent layout. */
interface PopupPlacement {
    fun isAttached(): Boolean
}
