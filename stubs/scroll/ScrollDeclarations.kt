// Compile-only declarations of the internals of Compose for the library cases of the merged classes, which the app
// never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package scroll

/** kotlinx.coroutines' mapLatest transform (transform, completion). */
class MapLatestTransform(transform: Any?, completion: Any?)

/** A scroll host registry: its entries and whether it is active. */
abstract class HostRegistry {
    @JvmField val entries: MutableList<Any?> = ArrayList()
    abstract val active: androidx.compose.runtime.MutableState<Boolean>
}

/** A scroll host entry. */
abstract class HostEntry

/** Compose's nested scroll connection. */
abstract class ScrollConnection

/** A scroll node: its children and listeners. */
abstract class ScrollNode {
    @JvmField val children: MutableList<Any?> = ArrayList()
    @JvmField val listeners: MutableList<Any?> = ArrayList()
}
