// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.coroutines

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** A screen model that imports from a document (its repository). */
abstract class ScopeOwner {
    abstract val repository: ScopeRepository
}

/** The screen model's repository. */
interface ScopeRepository {
    suspend fun importFrom(uri: android.net.Uri)

    /** The other suspend operations (app/coroutines/SuspendActionLambda). */
    suspend fun refresh(arg: Any?)
    suspend fun load(): Any?
    suspend fun clear(arg: Any?)
    suspend fun reset(arg: Any?)
    suspend fun sync(arg: Any?)
}
