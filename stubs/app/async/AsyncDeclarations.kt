// Compile-only declarations of library internals for the library cases of the merged classes, which the app never
// constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.async

/** kotlinx.coroutines' trySendBlocking block. */
class SendBlockingTask(channel: Any?, element: Any?, completion: Any?, kind: Int)
