// Compile-only declarations of the internals of Compose for the library cases of the merged classes (app/selection),
// which the app never constructs.
package geometry

/** Compose's Offset, boxed: the packed coordinates. */
class PackedOffset(@JvmField val packedValue: Long)

/** Compose's Rect (app/prefs/migration). */
class Bounds
