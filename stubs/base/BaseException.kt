// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// a library's exception base under the name that exception/AppException uses. No job reaches it.
package base

/** A runtime exception with a message. */
open class BaseException(message: String?) : RuntimeException(message)
