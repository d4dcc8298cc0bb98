// Compile-only declarations of the internals of RxJava for the library cases of the merged classes
// (app/delegate/TaggedDelegate), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package operators

/** RxJava's SingleDoOnSuccess / SingleDoOnError: the callback they peek with. */
abstract class PeekSingle {
    abstract val callback: Any?
}
