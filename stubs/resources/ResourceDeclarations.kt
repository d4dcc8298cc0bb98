// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// a closeable resource holder under the names that app/selection/ActionRunner uses.
// No job reaches them; the app never constructs them and no body does work.
package resources

/** A closeable resource. */
interface CloseableResource {
    fun close()
}

/** A holder of the current resource. */
class ResourceHolder {
    @JvmField var current: androidx.compose.runtime.State<*>? = null
}
