// Compile-only declarations for app/ui/layout/LambdaDispatcher (issue 23): library types under the names its
// library cases use. No job reaches them; the app never constructs them and no body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package scroll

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
