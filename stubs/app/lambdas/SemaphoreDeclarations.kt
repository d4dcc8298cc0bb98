// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// kotlinx.coroutines' semaphore segments under the names that app/lambdas uses.
// No job reaches them; the app never constructs them and no body does work.
package app.lambdas

/** kotlinx.coroutines' SemaphoreSegment. */
class IpHeaderView(id: Long, previous: IpHeaderView?, pointers: Int)

/** kotlinx.coroutines' SemaphoreKt (the createSegment function's owner). */
class SemaphoreSegments

/** kotlinx.coroutines' Mutex (app/scroll/DensityGate). */
class JobCancelHandler(locked: Boolean) {
    fun isLocked(): Boolean = false
    fun unlock(owner: Any?) {}
    suspend fun lock() {}
}

/** Animatable.animateTo as a suspend lambda (app/ui4). */
class AnimateTargetTask(state: app.animation.AnimatedFloat, target: Float, continuation: Any?, kind: Int)
