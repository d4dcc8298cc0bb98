// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package a2

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose ui-geometry's Offset, boxed (a: the packed coordinates). */
class b_2(@JvmField val a: Long) {
    companion object {
        /** Offset.equals of two packed offsets. */
        @JvmStatic
        fun b(first: Long, second: Long): Boolean = no()
    }
}


/** Compose ui-geometry's Offset, boxed, with its packed arithmetic. */
abstract class Offset {
    abstract val packedValue: Long

    /** The coordinates (graphics/draw/CanvasDrawScope). */
    open val x: Float
        get() = no()

    open val y: Float
        get() = no()

    companion object {
        @JvmStatic
        fun isEqual(first: Long, second: Long): Boolean = no()

        @JvmStatic
        fun minus(first: Long, second: Long): Long = no()

        @JvmStatic
        fun plus(first: Long, second: Long): Long = no()
    }
}
