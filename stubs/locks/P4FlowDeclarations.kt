// Compile-only declarations for the library cases of left-out/merged classes (issue 23; lib-internals.md verdict C),
// which the app never runs: library types under the made-up names that app/scroll/SyncStepCoroutine use.
// No body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package locks

/** kotlinx.coroutines' Mutex in compiled form: lock takes the continuation. */
interface SuspendLock {
    fun lock(continuation: Any?): Any?
}

/** kotlinx.coroutines' MutexImpl. */
abstract class SuspendLockImpl : SuspendLock {
    abstract fun unlock(owner: Any?)
}
