// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Material3's tab-row slots under the shrunk name that f1/y7_2 uses (beside compose-merged's ComposeCases.kt).
// No job reaches them.
@file:Suppress("ClassName")

package f1

/** Material3's TabSlots. */
enum class z7_2 { Tabs, Divider, Indicator }
