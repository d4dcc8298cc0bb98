// Compile-only declarations for the library cases of left-out/merged classes (issue 23; lib-internals.md verdict C),
// which the app never runs: library types under the made-up names that app/graphics/ActionDispatcher use.
// No body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.input

/** Compose ui's PointerInteropFilter.DispatchToViewState. */
enum class DispatchState { Unknown, Dispatching, NotDispatching }

/** Compose ui's PointerInteropFilter: its touch handler. */
abstract class TouchInteropFilter {
    abstract val onTouchEvent: Function1<Any?, Any?>
}

/** Compose foundation's text drag lock, shared by the selection gesture blocks. */
class ComposeLock
