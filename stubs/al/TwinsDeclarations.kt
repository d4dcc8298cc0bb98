// Compile-only declarations for app/elrorix/ui/ActivityCallbacks (issue 23): library types under the shrunk
// names its library cases use. No job reaches them; the app never constructs them and no body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package al

/** kotlinx.coroutines' CancellableContinuation. */
abstract class l_2

/** kotlinx.coroutines' CancellableContinuationImpl. */
abstract class m_2 : l_2() {
    abstract fun resumeWith(result: Any?)
}
