// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Material3's tab-row slots under the shrunk name that f1/y7_2 uses (beside compose-merged's ComposeCases.kt).
// No job reaches them.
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
