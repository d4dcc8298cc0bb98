// Compile-only declarations of the internals of zxing for the library cases of the merged classes
// (app/delegate/TaggedDelegate), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package detection

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** zxing's PDF417 BoundingBox (copy constructor, rows). */
class BoundingBox(box: BoundingBox) {
    val minY: Int get() = no()
    val maxY: Int get() = no()
}
