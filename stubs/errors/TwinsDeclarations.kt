// Compile-only declarations for app/ui/layout/LambdaDispatcher (issue 23): library types under the names its
// library cases use. No job reaches them; the app never constructs them and no body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package errors

/** Kotlin's addSuppressed. */
object Exceptions {
    @JvmStatic
    fun addSuppressed(cause: Throwable?, error: Throwable?) {}
}
