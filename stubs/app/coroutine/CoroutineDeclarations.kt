// Compile-only declarations of the internals of Compose for the library cases of the merged classes, which the app
// never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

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

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** BasicText's measure inputs and result, kept between compositions. */
class OffsetHolder {
    @JvmField var layoutDirection: Any? = null
    @JvmField var density: Any? = null
    @JvmField var overflowStyle: Any? = null
    @JvmField var textStyle: Any? = null
    @JvmField var resolvedValue: Any? = null
    @JvmField var measured: Any? = null
}

/** Compose text's measuring of a style. */
object TextMeasurements {
    @JvmStatic
    fun measure(style: Any?, density: Any?, resolver: Any?): Any? = no()
}

/** Compose foundation's text-boundary search (findFollowingBreak / findPrecedingBreak). */
object TextSearch {
    /** The offset of the next break after an offset. */
    fun findNext(offset: Int, text: String): Int = TODO()

    /** The offset of the previous break before an offset. */
    fun findPrevious(offset: Int, text: String): Int = TODO()
}
