// Compile-only declarations for app/ui/layout/LambdaDispatcher (issue 23): library types under the names its
// library cases use. No job reaches them; the app never constructs them and no body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package coroutines

/** kotlinx.coroutines' launch with defaults (scope, context, block, flags). */
object Builders {
    @JvmStatic
    fun launchDefault(scope: CoroutineScope?, context: Any?, block: Any?, flags: Int): Any? = null
}
