// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package geometry

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose ui-geometry's Rect. */
abstract class RectValue {
    abstract val left: Float
    abstract val top: Float
    abstract val right: Float
    abstract val bottom: Float
}

/** Compose ui-geometry's Offset, boxed. */
abstract class PointOffset {
    abstract val packedValue: Long

    companion object {
        @JvmStatic
        fun minus(first: Long, second: Long): Long = no()

        @JvmStatic
        fun plus(first: Long, second: Long): Long = no()

        @JvmStatic
        fun times(offset: Long, factor: Float): Long = no()

        /** Offset.copy in compiled form */
        @JvmStatic
        fun copy(defaults: Int, offset: Long, value: Float): Long = no()
    }
}

/** Compose ui-geometry's RoundRect. */
class RoundedBounds(left: Float, top: Float, right: Float, bottom: Float, topLeft: Long, topRight: Long,
                    bottomRight: Long, bottomLeft: Long)

/** Compose ui-geometry's Size, boxed. */
abstract class SizeValue {
    abstract val packedValue: Long
}


/** Compose ui-geometry's Offset, boxed. */
class Offset(packedValue: Long)
