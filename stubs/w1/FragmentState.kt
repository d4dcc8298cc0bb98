// Compile-only declaration for a library case of a merged runnable (oi.DispatchRunnable 8); the app
// never constructs it.
package w1

open class FragmentState
