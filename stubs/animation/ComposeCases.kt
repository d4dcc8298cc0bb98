// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package animation

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose animation-core's Animatable: its current value. */
abstract class AnimatedValue {
    abstract fun currentValue(): Any?
}


/** Compose animation-core's AnimationScope: its value state and velocity. */
abstract class AnimationFrame {
    abstract val valueState: androidx.compose.runtime.State<Any?>
    abstract val velocityVector: Any?
}

/** Compose animation-core's VectorConverters. */
object Converters {
    @JvmField
    val floatConverter: VectorConverter = no()
}

/** Compose animation-core's TwoWayConverter. */
abstract class VectorConverter {
    abstract val convertFromVector: Function1<Any?, Any?>
}
