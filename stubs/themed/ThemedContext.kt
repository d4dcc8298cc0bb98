// Compile-only declarations for the library internals left in the tree:
// AppCompat's ContextThemeWrapper under the name that app/compat/widget uses. No job reaches it.
package themed

/** AppCompat's ContextThemeWrapper. */
open class ThemedContext(base: android.content.Context?) : android.content.ContextWrapper(base)
