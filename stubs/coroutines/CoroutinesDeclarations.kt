// Compile-only declarations of library internals for the library cases of the merged classes, which the app never
// constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package coroutines

/** A function reference the merged dispatcher calls under its name and signature. */
class CaseDispatcher(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int)

/** kotlinx.coroutines' launch with defaults (scope, context, block, flags). */
object Builders {
    @JvmStatic
    fun launchDefault(scope: CoroutineScope?, context: Any?, block: Any?, flags: Int): Any? = null
}
