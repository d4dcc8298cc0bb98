// Compile-only declarations for the library cases of app/delegate/TaggedDelegate (an R8-merged class of
// library code, issue 23): library types under the names those cases use. The app never runs them and no
// body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package operators

/** RxJava's SingleDoOnSuccess / SingleDoOnError: the callback they peek with. */
abstract class PeekSingle {
    abstract val callback: Any?
}
