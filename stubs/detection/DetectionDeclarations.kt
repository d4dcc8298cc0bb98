// Compile-only declarations for the library cases of app/delegate/TaggedDelegate (an R8-merged class of
// library code, issue 23): library types under the names those cases use. The app never runs them and no
// body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package detection

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** zxing's PDF417 BoundingBox (copy constructor, rows). */
class BoundingBox(box: BoundingBox) {
    val minY: Int get() = no()
    val maxY: Int get() = no()
}
