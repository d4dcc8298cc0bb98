// Compile-only declarations of library internals for the library cases of the merged classes, which the app never
// constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package app.material

/** A merged animation callback (kind). */
class AnimationCallback(kind: Int)

/** A node that tracks the interactions of its source. */
abstract class InteractionTracker {
    abstract val interactionSource: foundation.InteractionSourceHolder
}
