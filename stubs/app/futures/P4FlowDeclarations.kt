// Compile-only declarations for the library cases of left-out/merged classes (issue 23; lib-internals.md verdict C),
// which the app never runs: library types under the made-up names that app/graphics/ActionDispatcher use.
// No body does work; a typealias points a name at the served library's public type.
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
