// Compile-only declaration for a library case of a merged runnable (oi.DispatchRunnable 9's error
// for an unknown playback rate); the app never constructs it.
package dk

class IllegalDrawStyleException(val code: Int) : IllegalStateException()
