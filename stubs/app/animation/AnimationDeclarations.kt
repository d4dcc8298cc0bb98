// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose animation's Animatable under the name that app/ui4 uses.
// No job reaches them; the app never constructs them and no body does work.
package app.animation

/** Compose's Animatable: its value state. */
abstract class AnimatedFloat {
    abstract val valueState: androidx.compose.runtime.State<Any?>
}

/** An animation frame listener, by kind (app/ui/AnimatedValueJob). */
class AnimationLambda(kind: Int, scope: Any?, value: kotlin.jvm.internal.Ref.FloatRef)
