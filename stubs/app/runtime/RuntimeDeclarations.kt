// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose runtime's Composer and CompositionLocal under the names that app/selection uses.
// No job reaches them; the app never constructs them and no body does work.
package app.runtime

/** Compose's ProvidableCompositionLocal. */
class LocalKey(defaultFactory: Any?)

/** Compose's Composer.Empty. */
object ComposeEmpty {
    @JvmField
    val EMPTY: Any = Any()
}
