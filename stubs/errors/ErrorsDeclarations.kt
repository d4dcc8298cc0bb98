// Compile-only declarations of the internals of Kotlin and Compose for the library cases of the merged classes, which
// the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package errors

/** Compose foundation's MutationInterruptedException. */
class MutationCancelledException(message: String, kind: Int) : java.util.concurrent.CancellationException(message)

/** Kotlin's NoWhenBranchMatchedException. */
class UnexpectedBranchError(kind: Int) : RuntimeException()

/** Kotlin's addSuppressed. */
object Exceptions {
    @JvmStatic
    fun addSuppressed(cause: Throwable?, error: Throwable?) {}
}
