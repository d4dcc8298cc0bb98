// Compile-only declarations for the library cases of the merged class app/serial2/SwitchLambda (issues 12 and 23):
// library types under the made-up names its cases use. The app never constructs or runs them; no body
// does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package drawcache

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** A layer node that caches what it drew. */
abstract class CachedLayerNode {
    @JvmField
    var cachedValue: Any? = null
}

/** A content node that caches what it drew. */
abstract class CachedContentNode {
    @JvmField
    var cachedValue: Any? = null
}
