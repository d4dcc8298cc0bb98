// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// kotlinx.coroutines' CoroutineScope under the shrunk name that app/ui uses.
// No job reaches them; the app never constructs them and no body does work.
package d0

/** kotlinx.coroutines' CoroutineScope. */
interface g0_2
