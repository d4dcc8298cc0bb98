// Compile-only declarations for the library internals left in the tree:
// a library's exception base under the name that exception/AppException uses. No job reaches it.
package base

/** A runtime exception with a message. */
open class BaseException(message: String?) : RuntimeException(message)
