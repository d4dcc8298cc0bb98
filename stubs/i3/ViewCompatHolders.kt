// Compile-only declarations for the library internals left in the tree:
// an AndroidX core singleton under the shrunk name that app/view/compat/TaggedViewIterator uses. No job reaches
// it.
package i3

/** ViewCompat's accessibility-pane visibility manager. */
class t_2 {
    companion object {
        @JvmField
        var a_3: t_2? = null
    }
}
