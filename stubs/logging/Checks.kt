// Compile-only declarations for the library internals left in the tree:
// OpenCensus' Utils under the name that app/tracing/SampledSpanConfig uses. No job reaches it.
package logging

/** OpenCensus' argument checks. */
object Checks {
    @JvmStatic
    fun checkNotNull(o: Any?, name: String?): Any? = o

    /** Its checkArgument (app/delegate/TaggedDelegate). */
    @JvmStatic
    fun checkArgument(condition: Boolean): Unit = throw UnsupportedOperationException()

    /** Its checkState (app/delegate/TaggedDelegate). */
    @JvmStatic
    fun checkState(message: String?, condition: Boolean): Unit = throw UnsupportedOperationException()
}
