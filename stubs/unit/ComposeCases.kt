// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package unit

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose ui-unit's Density. */
interface DensityScale {
    fun toPx(dp: Float): Float
}

/** Compose ui-unit's LayoutDirection. */
enum class LayoutDir { Ltr, Rtl }


/** Compose ui-unit's IntSize, boxed. */
abstract class IntSize {
    abstract val packedValue: Long

    companion object {
        @JvmStatic
        fun areEqual(first: Long, second: Long): Boolean = no()
    }
}


/** Compose ui-unit's Velocity, boxed. */
class VelocityValue(packedValue: Long) {
    companion object {
        /** Velocity.copy in compiled form */
        @JvmStatic
        fun copy(velocity: Long, x: Float, y: Float, defaults: Int): Long = no()
    }
}
