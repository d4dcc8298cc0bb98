// Compile-only declarations of the internals of Glide for the library cases of the merged classes
// (app/delegate/TaggedDelegate), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package streams

/** Glide's ExceptionPassthroughInputStream. */
abstract class ExceptionCapturingStream {
    abstract val exception: java.io.IOException?
}
