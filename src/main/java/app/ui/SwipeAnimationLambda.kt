/*
 * Runs one of two suspend bodies chosen by caseId, using values captured in first to fourth,
 * captured and amount. Case 0 installs new anchors, resistance, a threshold function and a
 * velocity threshold into a SwipeState, then suspends in processNewAnchors. Case 1 seeks an
 * AnimatedValue to a fraction toward a target and waits for its animations. Each invoke first
 * calls create to copy the captured values into a fresh instance, then runs that copy's
 * invokeSuspend, where labelSuspend tells a first run from a resume.
 */
package app.ui

import kotlin.coroutines.Continuation
import app.selection.BodyDispatchCoroutine
import al.CoroutineBuilders
import al.CoroutineScopeHolder
import hk.CoroutineSingletons
import coroutines.SuspendLambda
import q3.Density
import z.AnimatedValue
import z.SeekableAnimation

class SwipeAnimationLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * 0 before the first run and 1 once the body has suspended; any other value on resume throws
     * IllegalStateException.
     */
    var labelSuspend = 0
    val caseId: Int
    val first: Any?
    var captured: Any? = null
    val second: Any?
    val third: Any?
    val fourth: Any?
    val amount: Float

    constructor(
        state: SwipeState,
        anchors: Map<*, *>,
        resistance: ResistanceConfig,
        density: Density,
        thresholds: Function2<*, *, *>,
        velocityThreshold: Float,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        caseId = 0
        first = state
        captured = anchors
        second = resistance
        third = density
        fourth = thresholds
        amount = velocityThreshold
    }

    constructor(
        target: Any?,
        current: Any?,
        animatedValue: AnimatedValue,
        animation: SeekableAnimation,
        fraction: Float,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        caseId = 1
        first = target
        second = current
        third = animatedValue
        fourth = animation
        amount = fraction
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (caseId) {
            0 -> SwipeAnimationLambda(
                first as SwipeState,
                captured as Map<*, *>,
                second as ResistanceConfig,
                third as Density,
                fourth as Function2<*, *, *>,
                amount,
                completion as Continuation<Any?>
            )
            else -> {
                val animatedValue = third as AnimatedValue
                val animation = fourth as SeekableAnimation
                val task = SwipeAnimationLambda(first, second, animatedValue, animation, amount, completion as Continuation<Any?>)
                task.captured = value
                task
            }
        }

    /**
     * p1 must be a CoroutineScopeHolder and p2 the continuation. The result is Unit or
     * COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScopeHolder, p2 as Continuation<*>) as SwipeAnimationLambda).invokeSuspend(Unit)

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        when (caseId) {
            0 -> {
                val density = third as Density
                val anchors = captured
                val state = first as SwipeState
                val anchorsState = state.anchorsState
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (labelSuspend) {
                    0 -> {
                        com.bumptech.glide.c_2.O(result)
                        val oldAnchors = anchorsState.value as Map<*, *>
                        // The new anchors are stored before processNewAnchors runs; the previous
                        // map is kept and handed to it alongside the new one.
                        anchorsState.value = anchors
                        state.resistanceState.value = second as ResistanceConfig
                        // The threshold function is a MultiLambda case 0 built over the new
                        // anchors, the thresholds callback and density.
                        state.thresholdsState.value = MultiLambda(anchors, fourth as Function2<*, *, *>, density, 0)
                        // amount goes through density.toPx, so 125 at density 2 becomes 250.
                        state.velocityThresholdState.setFloatValue(density.toPx(amount))
                        labelSuspend = 1
                        // labelSuspend is set to 1 before the call, so a resume after suspension
                        // enters the branch that only finishes.
                        if (state.processNewAnchors(oldAnchors, anchors as Map<*, *>, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> com.bumptech.glide.c_2.O(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                val animation = fourth as SeekableAnimation
                val animatedValue = third as AnimatedValue
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (labelSuspend) {
                    0 -> {
                        com.bumptech.glide.c_2.O(result)
                        val scope = captured as CoroutineScopeHolder
                        val target = first
                        val current = second
                        // When the target differs from current, running animations are reset. When
                        // they are equal, any pending target is cleared, and the body returns
                        // early if currentState already equals the target, skipping
                        // onAnimationEnd.
                        if (target != current) {
                            AnimatedValue.resetAnimations(animatedValue)
                        } else {
                            animatedValue.pendingTarget = null
                            if (animatedValue.currentState.value == target) {
                                return Unit
                            }
                        }
                        val sameTarget = target == current
                        val fraction = amount
                        // A new target restarts the seekable animation at play time 0 with the
                        // given fraction before seeking.
                        if (!sameTarget) {
                            animation.setTargetValue(target)
                            animation.setPlayTime(0L)
                            animatedValue.targetState.value = target
                            animation.setFraction(fraction)
                        }
                        animatedValue.seekTo(fraction)
                        // If animations are running, BodyDispatchCoroutine is launched in the
                        // captured scope; otherwise lastFrameTime is set to Long.MIN_VALUE.
                        if (animatedValue.runningAnimations.isNotEmpty()) {
                            CoroutineBuilders.launch(scope, null, BodyDispatchCoroutine(animatedValue, null, 21), 3)
                        } else {
                            animatedValue.lastFrameTime = Long.MIN_VALUE
                        }
                        labelSuspend = 1
                        if (AnimatedValue.awaitAnimation(animatedValue, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> com.bumptech.glide.c_2.O(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached once awaitAnimation completes, either directly or on resume.
                animatedValue.onAnimationEnd()
                return Unit
            }
        }
    }
}
