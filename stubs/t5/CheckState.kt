// Compile-only declaration for a library case of a merged runnable (oi.DispatchRunnable 7, the
// fragment strict-mode violation it logs and rethrows); the app never constructs it.
package t5

open class CheckState : RuntimeException()
