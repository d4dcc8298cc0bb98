// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.ui

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose material's swipeable animation effect: its animated value's state. */
abstract class AnimationLaunchEffect {
    abstract val valueState: androidx.compose.runtime.State<Any?>

    /** Whether it runs, its target and the animated offset (app/ui/AnimatedValueJob). */
    abstract val isAnimating: androidx.compose.runtime.MutableState<Boolean>
    abstract val targetValue: androidx.compose.runtime.MutableState<Float?>
    abstract val offset: AnimatedOffset
}

/** An animated offset: g its current value. */
abstract class AnimatedOffset {
    abstract fun g(): Float
}


/** Compose ui's Alignment values. */
object Alignment {
    @JvmField
    val CenterVertically: Any? = no()
}

/** Compose ui's Modifier companion (the empty modifier). */
object Modifier

/** Compose ui's materializeModifier in compiled form. */
object ModifierMaterializer {
    @JvmStatic
    fun materialize(composer: Any?, modifier: Any?): Any? = no()
}


/** Compose material's swipeable FixedThreshold (its offset in dp). */
abstract class FixedThreshold {
    abstract val offset: Float
}
