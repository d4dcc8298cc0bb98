// Compile-only declarations of library internals for the library cases of the merged classes, which the app never
// constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package scheduling

/** kotlinx.coroutines' Dispatchers.IO. */
object IoScheduler {
    @JvmField
    val instance: Any? = null
}
