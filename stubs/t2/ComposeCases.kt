// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package t2

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose ui's semantics modifier node. */
abstract class e2_2

/** Compose ui's node helpers. */
abstract class f_2 {
    companion object {
        /** invalidateSemantics(node) */
        @JvmStatic
        fun n(node: Any?): Unit = no()

        /** a node's local value for a key (app/elrorix/ui/ActivityCallbacks 3) */
        @JvmStatic
        fun i(node: Any?, key: Any?): Any? = no()

        /** invalidate a node (app/elrorix/ui/ActivityCallbacks 11) */
        @JvmStatic
        fun l(node: Any?): Unit = no()
    }
}


/** Compose ui's ComposeUiNode companion: the node constructor and setters. */
abstract class i_2 {
    companion object {
        @JvmField val b: Any? = no()
        @JvmField val c: Any? = no()
        @JvmField val d: Any? = no()
        @JvmField val e: Any? = no()
        @JvmField val f: Any? = no()
    }
}


/** Compose ui's node helpers: a node's layout coordinates. */
object MeasureHelper {
    @JvmStatic
    fun requireCoordinates(node: Any?): NodeCoordinates = no()
}

/** Compose ui's LayoutCoordinates. */
interface NodeCoordinates {
    fun localToRoot(relative: Long): Long
}
