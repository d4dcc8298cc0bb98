// Compile-only declarations for the library internals left in the tree:
// a shrunk string helper (in a protobuf package) that http2/Http2Writer calls.
// No job reaches them; the app never constructs them and no body does work.
package com.google.protobuf

/** j builds a message from a prefix, two numbers and a separator. */
object u0_2 {
    @JvmStatic
    fun j(prefix: String?, first: Int, second: Int, separator: String?): String = ""

    /** The same name's http2 frame direction label (app/delegate/TaggedDelegate). */
    @JvmStatic
    fun B(direction: Int): String = throw UnsupportedOperationException()
}
