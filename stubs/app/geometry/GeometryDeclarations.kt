// Compile-only declarations of the internals of Compose for the library cases of the merged classes (app/selection),
// which the app never constructs.
package app.geometry

/** Compose's Offset, boxed, with its statics on packed offsets. */
class PackedOffset(@JvmField val packedValue: Long) {
    /** The packed value, as app/selection/ContentLambda reads it. */
    val packed: Long
        get() = throw UnsupportedOperationException()

    companion object {
        @JvmStatic
        fun isEqual(first: Long, second: Long): Boolean = false

        @JvmStatic
        fun format(packed: Long): String = ""
    }
}

/** Compose's Size, boxed (app/closers). */
class SizeKt(@JvmField val packedValue: Long)

/** Compose's Size statics on packed sizes (app/graphics/ShaderBrush). */
object Size {
    @JvmStatic
    fun isSame(first: Long, second: Long): Boolean = false

    @JvmStatic
    fun isEmpty(size: Long): Boolean = false
}

/** Compose's Rect (app/scroll). */
class Bounds {
    /** Its translate(offset) (app/scroll/SwitchTask 9). */
    fun translate(offset: Long): Bounds = TODO()
}
