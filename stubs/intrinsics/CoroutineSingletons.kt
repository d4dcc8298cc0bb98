// Compile-only declarations for the library internals left in the tree:
// Kotlin's CoroutineSingletons under the name that app/scroll uses.
// No job reaches them; the app never constructs them and no body does work.
package intrinsics

/** Kotlin's CoroutineSingletons. */
enum class CoroutineSingletons { COROUTINE_SUSPENDED }
