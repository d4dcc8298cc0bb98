// Compile-only declaration for a library case of a merged runnable (sidesheet g_2 kind 1, a
// Compose scroll callback); the app never constructs it.
package scroll

interface ScrollListener {
    fun onScroll(value: Int)
}
