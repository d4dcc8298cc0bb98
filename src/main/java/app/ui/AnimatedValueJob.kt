/*
 * Moves an animated value toward `size` as one suspendable run. The first entry captures the start
 * value from `state.offset`, publishes `size` as the target, sets the animating flag and calls
 * z.c_2.b with `animationSpec` and a frame listener, suspending if that call does. A normal finish
 * and a failure both reset the target to null and the flag to false.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import app.animation.AnimationLambda

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

@Suppress("EXPOSED_SUPER_CLASS")
class AnimatedValueJob(
	@JvmField val state: AnimationLaunchEffect,
	@JvmField val size: Float,
	@JvmField val animationSpec: z.j_2,
	continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
	/**
	 * 0 before the first run, 1 after the call in branch 0 has been started.
	 */
	@JvmField
	var label = 0
	
	@JvmField
	var data: Any? = null
	
	@Suppress("UNCHECKED_CAST")
	override fun create(
		value: Any?,
		completion: Continuation<*>,
	): Continuation<Unit> =
		AnimatedValueJob(
			state = state,
			size = size,
			animationSpec = animationSpec,
			continuation = completion as Continuation<Any?>,
		).apply {
			data = value
		}
	
	/**
	 * Each invoke runs a fresh copy that starts at label 0.
	 */
	override fun invoke(p1: Any?, p2: Any?): Any? =
		(create(
			p1 as d0.g0_2,
			p2 as Continuation<*>,
		) as AnimatedValueJob).invokeSuspend(
			Result.success(Unit)
		)
	
	override fun invokeSuspend(result: Result<Any?>): Any? {
		val isAnimating = state.isAnimating
		val targetValue = state.targetValue
		when (label) {
			0 -> {
				result.throwOnFailure()
				val scope = this
					.data as d0.g0_2
				val initialValue =
					Ref.FloatRef()
				initialValue.element =
					state.offset.g()
				
				targetValue.value = size
				isAnimating.value = true
				
				try {
					val animationState =
						z.d_2.a(initialValue.element)
					
					val frameListener =
						AnimationLambda(10, scope, initialValue)
					
					// Set before the call so that a resumption enters branch 1; a return that does
					// not suspend falls through to the reset below.
					label = 1
					
					// Start the animation.
					if (z.c_2.b(
							animationState,
							size,
							animationSpec,
							frameListener,
							this,
							4,
						) === COROUTINE_SUSPENDED
					)
						return COROUTINE_SUSPENDED
				} catch (e: Throwable) {
					targetValue.value = null
					isAnimating.value = false
					throw e
				}
			}
			
			1 -> try {
				// Rethrows any failure from the suspended call after the same reset.
				result.throwOnFailure()
			} catch (e: Throwable) {
				targetValue.value = null
				isAnimating.value = false
				throw e
			}
			
			else -> throw IllegalStateException(
				"call to 'resume' before 'invoke' with coroutine"
			)
		}
		
		// The animation has ended: clear the target and the running flag.
		targetValue.value = null
		isAnimating.value = false
		
		return Unit
	}
}
