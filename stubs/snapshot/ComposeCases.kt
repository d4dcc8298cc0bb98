// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package snapshot

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose runtime's SnapshotStateObserver: its lock and current scope map. */
abstract class StateObserver {
    abstract val lock: Any
    abstract val currentMap: ObservedScopeMap?
}

/** The observer's scope map. */
abstract class ObservedScopeMap {
    abstract val currentScope: Any?
    abstract val currentToken: Int
    abstract var currentReads: collection.ReadTokenMap?
    abstract val scopeReads: ScopeReads

    abstract fun recordRead(value: Any?, token: Int, scope: Any, reads: collection.ReadTokenMap)
}

/** The scope map's reads per scope. */
abstract class ScopeReads {
    abstract fun set(scope: Any, reads: collection.ReadTokenMap)
}
