// Compile-only declarations of the internals of Compose for the library cases of the merged classes, which the app
// never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.menu

/** Compose foundation's context-menu owner. */
abstract class ViewModelHolder {
    abstract fun tryShowContextMenu(offset: Long)
}
