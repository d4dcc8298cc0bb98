// Compile-only declarations of the internals of Material3 for the library cases of the merged classes (f1/y7_2), which
// the app never constructs.
@file:Suppress("ClassName")

package f1

/** Material3's TabSlots. */
enum class z7_2 { Tabs, Divider, Indicator }

/** Material3's RowScope-like content receiver (f1/y2_2). */
abstract class w8

/** Material3's sheet defaults: d is the drag handle's height. */
object a3_2 {
    @JvmField
    val d: Any? = null
}

/** A graphics-layer block over an animated state (kind 1). */
class q3_2(state: Any?, kind: Int)

/** Material3's colours of a sheet: b is the divider colour. */
abstract class f6_2 {
    abstract val b: Long
}
