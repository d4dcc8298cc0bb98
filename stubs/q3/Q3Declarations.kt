// Compile-only declarations of the internals of Compose for the library cases of the merged classes, which the app
// never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package q3

/** Compose's LayoutDirection. */
enum class LayoutDirection { Ltr, Rtl }

/** Compose's packed offset operations (app/selection/SuspendActionLambda). */
object r {
    /** times a factor */
    @JvmStatic
    fun f(packed: Long, factor: Float): Long = throw UnsupportedOperationException()

    /** the y part as an offset */
    @JvmStatic
    fun c(packed: Long): Long = throw UnsupportedOperationException()

    /** the x part as an offset */
    @JvmStatic
    fun b(packed: Long): Long = throw UnsupportedOperationException()
}

/** Compose ui-unit's LayoutDirection under its shrunk name (app/selection/ListActionLambda). */
enum class n_2 { Ltr, Rtl }

/** Compose ui-unit's Constraints factory: h packs fixed bounds (f1/y7_2). */
object b_2 {
    @JvmStatic
    fun h(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long = throw UnsupportedOperationException()
}

/** Compose ui-unit's InlineClassHelper: a throws with a message (f1/y7_2). */
object j_2 {
    @JvmStatic
    fun a(message: String): Unit = throw UnsupportedOperationException()
}

/** Compose ui-unit's IntSize(width, height). */
class IntSize(width: Int, height: Int)

/** Compose ui-unit's Density under its shrunk name (Z: a dp value in pixels; app/elrorix/ui/ActivityCallbacks). */
abstract class c_2 {
    abstract fun Z(value: Any?): Float
}
