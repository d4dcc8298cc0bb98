// Compile-only declarations for the library cases of left-out/merged classes (issue 23; lib-internals.md verdict C),
// which the app never runs: library types under the made-up names that controller/flow/{ControllerModifierNode,CollectorAdapter} use.
// No body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package g5

/** Firebase Sessions' settings loading state: loaded. */
class SessionLoadedState

/** Firebase Sessions' settings state holder. */
abstract class SessionStateHolder {
    abstract fun currentState(): Any?
}

/** Firebase Sessions' settings handler. */
abstract class SessionSettingsHandler {
    abstract val stateHolder: SessionStateHolder

    abstract fun refresh(forced: Boolean)
}
