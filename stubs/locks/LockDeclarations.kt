// Compile-only declarations of library internals for the library cases of the merged classes, which the app never
// constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package locks

/** A mutex. */
class LockHandle

/** kotlinx.coroutines' Mutex in compiled form: lock takes the continuation. */
interface SuspendLock {
    fun lock(continuation: Any?): Any?
}

/** kotlinx.coroutines' MutexImpl. */
abstract class SuspendLockImpl : SuspendLock {
    abstract fun unlock(owner: Any?)
}
