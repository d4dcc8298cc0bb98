// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/delegate/TaggedDelegate), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package tracing

/** Compose runtime's composition trace source. */
interface TraceSource {
    fun trace(key: Int?): List<*>
}
