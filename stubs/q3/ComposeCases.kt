// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package q3

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose ui-unit's TextUnit, boxed (a: the packed value). */
class p_2(@JvmField val a: Long) {
    companion object {
        /** TextUnit.Unspecified */
        @JvmField
        val c: Long = no()

        /** equals of two packed units */
        @JvmStatic
        fun a(first: Long, second: Long): Boolean = no()

        /** the unit's value */
        @JvmStatic
        fun c(packed: Long): Float = no()

        /** the unit's type */
        @JvmStatic
        fun b(packed: Long): Long = no()
    }
}

/** Compose ui-unit's TextUnitType, boxed. */
class q_2(value: Long)


/** Compose ui-unit's Density. */
interface Density {
    fun toPx(dp: Float): Float

    /** The density and font scale (graphics/draw/CanvasDrawScope). */
    val density: Float
        get() = no()

    val fontScale: Float
        get() = no()
}

/** Compose ui-unit's Dp, boxed. */
class DpValue(val value: Float) : Comparable<DpValue> {
    override fun compareTo(other: DpValue): Int = no()
}

/** Compose ui-unit's Constraints, boxed. */
abstract class SizeConstraints {
    abstract val value: Long

    companion object {
        @JvmStatic
        fun maxWidth(constraints: Long): Int = no()

        @JvmStatic
        fun create(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long = no()
    }
}


/** Compose ui-unit's Constraints, boxed. */
abstract class a_2 {
    abstract val a: Long

    companion object {
        /** Constraints.copy in compiled form, with its default mask (f1/y7_2). */
        @JvmStatic
        fun b(constraints: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long =
            throw UnsupportedOperationException()
    }
}


/** Compose ui-unit's TextUnit, boxed. */
class k(packed: Long) {
    companion object {
        /** IntOffset plus, packed (app/selection/ListActionLambda). */
        @JvmStatic
        fun c(first: Long, second: Long): Long = throw UnsupportedOperationException()
    }
}
