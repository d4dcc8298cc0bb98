// Compile-only declarations for the library internals left in the tree:
// Firebase's executor qualifiers under the names that app/executors uses.
// No job reaches them; the app never constructs them and no body does work.
package qualifiers

/** Firebase's @Background. */
annotation class BackgroundExecutor

/** Firebase's @Blocking. */
annotation class BlockingExecutor

/** Firebase's @Lightweight. */
annotation class LiteExecutor

/** Firebase's @UiThread. */
annotation class NonBlockingExecutor
