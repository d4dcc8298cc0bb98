// Compile-only declarations for the library internals left in the tree:
// a message helper under the name that http2/ uses.
// No job reaches them; the app never constructs them and no body does work.
package strings

/** Builds a message from a prefix and a number. */
object MessageBuilder {
    @JvmStatic
    fun withPrefix(value: Int, prefix: String?): String = ""
}

/** Guava's MoreObjects.toStringHelper (app/delegate/TaggedDelegate). */
object ToStringHelpers {
    @JvmStatic
    fun of(owner: Any?): Helper = throw UnsupportedOperationException()

    /** Guava's ToStringHelper: d adds a named value. */
    abstract class Helper {
        abstract fun d(value: Any?, name: String): Helper
    }
}
