// Compile-only declarations of library internals for the library cases of the merged classes, which the app never
// constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package app.state

/** The holder of an animation state. */
abstract class AnimatedValueHolder {
    abstract val state: Any?
}
