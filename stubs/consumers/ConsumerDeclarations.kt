// Compile-only declarations of the internals of RxJava for the library cases of the merged classes
// (app/delegate/TaggedDelegate), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package consumers

/** RxJava's Consumer. */
interface ValueConsumer {
    fun accept(value: Any?)
}
