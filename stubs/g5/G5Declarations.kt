// Compile-only declarations of library internals for the library cases of the merged classes, which the app never
// constructs.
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
