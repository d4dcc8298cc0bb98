// Compile-only declarations for app/ui/lambda/TaskFunction (issue 23): library types under the shrunk names
// its library cases use. No job reaches them; the app never constructs them and no body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.selection

/** A job completion handler (block, kind). */
class g2_2(block: Any?, kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {}
}

/** An animation coroutine (target, continuation, kind). */
class j3_2(target: Any?, continuation: Any?, kind: Int)
