// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package cache

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** OkHttp's DiskLruCache, under the cleanup task's name. */
abstract class DiskCache {
    @JvmField
    var initialized: Boolean = false

    @JvmField
    var closed: Boolean = false

    @JvmField
    var trimFailed: Boolean = false

    @JvmField
    var rebuildFailed: Boolean = false

    @JvmField
    var operationCount: Int = 0

    @JvmField
    var writer: Any? = null

    abstract fun trim()

    abstract fun rebuildJournal()
}
