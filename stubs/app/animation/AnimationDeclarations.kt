// Compile-only declarations of the internals of Compose for the library cases of the merged classes (app/ui4), which
// the app never constructs.
package app.animation

/** Compose's Animatable: its value state. */
abstract class AnimatedFloat {
    abstract val valueState: androidx.compose.runtime.State<Any?>
}

/** An animation frame listener, by kind (app/ui/AnimatedValueJob). */
class AnimationLambda(kind: Int, scope: Any?, value: kotlin.jvm.internal.Ref.FloatRef)
