// Compile-only declarations of library internals for the library cases of the merged classes, which the app never
// constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.futures

/** androidx.concurrent's CallbackToFutureAdapter.Completer. */
abstract class FutureCompleter {
    abstract var attemptedSetting: Boolean
    abstract var future: SafeFuture?
    abstract var tag: Any?
    abstract var cancellationFuture: Any?
}

/** androidx.concurrent's CallbackToFutureAdapter.SafeFuture: its delegate. */
abstract class SafeFuture {
    abstract val delegate: androidx.concurrent.futures.ResolvableFuture<Any?>
}
