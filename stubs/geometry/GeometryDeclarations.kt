// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose ui-geometry's Offset, boxed, under the name that app/selection uses.
// No job reaches them; the app never constructs them and no body does work.
package geometry

/** Compose's Offset, boxed: the packed coordinates. */
class PackedOffset(@JvmField val packedValue: Long)

/** Compose's Rect (app/prefs/migration). */
class Bounds
