// Compile-only declarations of library internals for the library cases of the merged classes
// (app/selection/ComposeLambdaDispatcher), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package palette

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** A palette entry: its content slot. */
abstract class PaletteEntry {
    abstract val content: Any?
}
