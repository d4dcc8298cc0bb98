/*
 * Reads the animated value once per call and launches a task only on mismatch, so a repeat call
 * whose target is already reached starts nothing.
 */
package app.ui4

import app.animation.AnimatedFloat
import app.coroutines.ScopeLaunchers
import app.coroutines.TaskScope
import app.lambdas.AnimateTargetTask
import app.runtime.EffectScope
import kotlin.jvm.internal.Lambda

/** Launches an animation of [state] towards [target] when its value differs from it. */
class BorderAnimationUpdater(
    @JvmField val state: AnimatedFloat,
    @JvmField val target: Float,
    @JvmField val scope: TaskScope
) : Lambda<EffectResult>(1), (EffectScope) -> EffectResult {
    override fun invoke(p1: EffectScope): EffectResult {
        val current = (state.valueState.value as Number).toFloat()
        // This is an exact float comparison, so 1f against 1.0001f still launches a task.
        if (current != target) {
            val task = AnimateTargetTask(state, target, null, 3)
            ScopeLaunchers.launchTask(scope, null, task, 3)
        }
        // The same result is returned whether or not a task was launched.
        return EffectResult(0)
    }
}
