// Compile-only declarations for the library cases of the merged class app/scroll/SwitchTask (issues 12 and 23):
// library types under the made-up names its cases use. The app never constructs them and no body does work.
@file:Suppress("unused", "UNUSED_PARAMETER")

package foundation

/** Compose foundation's lazy list state holder. */
abstract class LazyListHolder {
    abstract val scrollState: ScrollStateHolder
}

/** The lazy list's scroll position: its visible range. */
abstract class ScrollStateHolder {
    abstract val rangeState: Any?
}
