// Compile-only declarations of the internals of Compose for the library cases of the merged classes, which the app
// never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.motion

/** Compose animation's Animatable: its value state. */
abstract class AnimatedValue {
    abstract val state: androidx.compose.runtime.State<Any?>
}
