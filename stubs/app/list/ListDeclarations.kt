// Compile-only declarations of the internals of Compose for the library cases of the merged classes, which the app
// never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package app.list

/** Compose foundation's LazyListState: its scroll position, prefetch state and remeasurement. */
abstract class ListState {
    abstract val scrollPosition: ListScrollPosition
    abstract val prefetchState: ListPrefetchState
    abstract val remeasurement: ListRemeasurement?
}

/** LazyListScrollPosition: index and offset states, requestPosition and the last key. */
abstract class ListScrollPosition {
    abstract val index: Any?
    abstract val scrollOffset: Any?
    abstract var lastKey: Any?
    abstract fun requestPosition(index: Int, scrollOffset: Int)
}

/** The list's prefetch state: its pending request b, cancelled by c(). */
abstract class ListPrefetchState {
    abstract var b: Any?
    abstract fun c()
}

/** Compose ui's Remeasurement. */
abstract class ListRemeasurement {
    abstract fun forceRemeasure()
}
