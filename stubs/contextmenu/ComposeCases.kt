// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package contextmenu

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose foundation's context-menu node: its builder callback. */
abstract class ContextMenuNode {
    abstract val onBuild: Function2<Any?, Any?, Any?>
}

/** Compose foundation's text context-menu data node. */
abstract class ContextMenuDataNode : node.ScrollNode() {
    abstract val menuData: Any?
}
