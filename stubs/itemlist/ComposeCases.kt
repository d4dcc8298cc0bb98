// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package itemlist

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose foundation's lazy list item provider. */
interface ItemProvider

/** Compose foundation's LazyListState: its scroll position. */
abstract class ListState {
    abstract val scrollPosition: ScrollPositionHolder
}

/** The list's scroll position: its nearest range state. */
abstract class ScrollPositionHolder {
    abstract val nearestRange: Any?
}

/** Compose foundation's LazyListItemProviderImpl. */
class ItemListContent(state: Any?, provider: Any?, ranged: Any?)
