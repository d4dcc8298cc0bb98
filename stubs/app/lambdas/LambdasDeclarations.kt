// Compile-only declarations of the internals of Compose for the library cases of the merged classes, which the app
// never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.lambdas

/** A visitor over drag-and-drop nodes that hands each the event (kind 24: the drag ended). */
class EventTraversalVisitor(event: app.events.EventHolder?, kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = throw UnsupportedOperationException()
}

/** Compose runtime's ComposableLambdaImpl(key, tracked, block). */
class ComposableBlock(key: Int, block: Any?, tracked: Boolean)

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
