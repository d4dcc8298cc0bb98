// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose foundation's gesture and selection types under the names that app/selection uses.
// No job reaches them; the app never constructs them and no body does work.
package app.coroutine

/** A drag gesture's handler. */
interface GestureHandler {
    fun onDelta(delta: Long)
    fun onOffset(offset: Long)
}

/** Compose's key commands. */
enum class KeyCommand { COPY }

/** Compose's platform key mapping. */
interface KeyMapping {
    fun map(event: android.view.KeyEvent?): KeyCommand?
}

/** Compose's key mappings. */
object KeyMappings {
    @JvmField
    val defaultMapping: KeyMapping? = null
}

/** A selectable's entry: where it is laid out. */
class SelectableEntry {
    @JvmField var coordinates: layout.LayoutCoordinates? = null
}

/** The selectables registered for selection. */
class SelectableRegistry {
    fun current(): SelectableEntry? = null
}

/** Compose's SelectionHandle. */
enum class SelectionHandle { SelectionStart, SelectionEnd, Cursor }
