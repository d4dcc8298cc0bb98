// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// kotlinx.coroutines' Mutex under the name that app/selection uses.
// No job reaches them; the app never constructs them and no body does work.
package locks

/** A mutex. */
class LockHandle
