// Compile-only declarations for the library internals left in the tree:
// Firebase's PausableExecutor wrapper under the name that app/executors uses.
// No job reaches them; the app never constructs them and no body does work.
package concurrency

/** Firebase's PausableExecutorImpl. */
class ExecutorWrapper(executor: java.util.concurrent.Executor)
