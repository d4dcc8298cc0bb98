// Compile-only declarations of the internals of Compose for the library cases of the merged classes, which the app
// never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package relocation

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose foundation's bringIntoView(node, rect) in compiled form. */
object BringIntoView {
    @JvmStatic
    fun bringIntoView(node: Any?, rect: Any?, continuation: Any?): Any? = no()
}
