// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/delegate/TaggedDelegate), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package mutation

/** Compose's event sink of the merged event lambdas (app/scroll/SyncStepCoroutine). */
abstract class EventSink

/** Compose foundation's MutatorMutex.Mutator: the job that runs the current mutation. */
class Mutation(@JvmField val job: jobs.TaskJob)

/** Compose foundation's MutatorMutex: the current mutation and the lock. */
abstract class MutationGuard {
    abstract val current: java.util.concurrent.atomic.AtomicReference<Any?>
    abstract val lock: locks.SuspendLock
}
