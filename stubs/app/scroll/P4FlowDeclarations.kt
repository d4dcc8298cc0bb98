// Compile-only declarations for the library cases of left-out/merged classes (issue 23; lib-internals.md verdict C),
// which the app never runs: library types under the made-up names that app/scroll/SyncStepCoroutine use.
// No body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.scroll

/** Compose foundation's gesture callbacks block. */
class GestureCallbacksLambda(scope: Any?, clear: Any?, block: Any?, onStateChanged: Any?, onViewCreated: Any?, gate: Any?, completion: Any?)

/** Compose foundation's awaitEachGesture in compiled form. */
object GestureLoops {
    fun awaitGestures(scope: Any?, block: Any?, continuation: Any?): Any? = TODO()
}

/** Compose runtime's recompose-and-apply block. */
class RecomposeLambda(runner: Any?, loop: Any?, frameClock: Any?, completion: Any?)

/** Compose foundation's gesture configuration. */
abstract class GestureConfig

/** Compose foundation's default gesture configuration. */
object GestureDefaults {
    val config: GestureConfig get() = TODO()
}

/** Compose foundation's gesture detectors. */
object GestureDetectors {
    suspend fun detect(scope: Any?, handler: Any?): Any? = TODO()
}

/** Compose foundation's text selection gesture block. */
class ReloadTask(scope: Any?, node: Any?, first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, completion: Any?, kind: Int)

/** Compose foundation's selection callbacks (kind 0: start, 1: end). */
class SelectionCallback(node: Any?, kind: Int)

/** Compose foundation's text selection node. */
abstract class SelectionNode
