// Compile-only declarations of the internals of Compose for the library cases of the merged classes, which the app
// never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.gesture

/** Compose foundation's gesture callbacks over a position provider (kind 0). */
class PositionProviderWrapper(provider: Any?, completion: Any?, kind: Int)

/** Compose foundation's scroll gesture body. */
class ScrollBody(state: Any?, completion: Any?)

/** Compose foundation's scroll gesture helpers (kind 0: the extra handler, 1: the snap). */
class ScrollHelper(state: Any?, kind: Int)

/** Compose foundation's scroll gesture state. */
abstract class ScrollTarget {
    abstract val enabled: Boolean
    abstract val extraHandler: Any?
}
