// Compile-only declarations of library internals for the library cases of the merged classes
// (app/serial2/SwitchLambda), which the app never constructs.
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
