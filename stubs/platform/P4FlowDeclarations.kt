// Compile-only declarations for the library cases of left-out/merged classes (issue 23; lib-internals.md verdict C),
// which the app never runs: library types under the made-up names that app/scroll/SyncStepCoroutine use.
// No body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package platform

/** Compose ui's font-scale flow of a context. */
object DisplayScales {
    fun scaleFlow(context: android.content.Context): kotlinx.coroutines.flow.StateFlow<Any?> = TODO()
}

/** Compose ui's holder of the density whose font scale follows the system. */
abstract class ScaleHolder {
    abstract val scaleTarget: ScaleTarget
}

/** A font-scale receiver. */
interface ScaleTarget {
    fun setScale(scale: Float)
}

/** Compose ui's lifecycle observer of a wrapped composition's view. */
interface ViewLifecycleObserver : androidx.lifecycle.LifecycleObserver
