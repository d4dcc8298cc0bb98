// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose's value holders under the names that app/ui2 uses.
// No job reaches them; the app never constructs them and no body does work.
package elements

/** A reference to a value. */
abstract class ElementRef {
    abstract val value: Any?
}

/** A node with a current value. */
abstract class ElementNode {
    abstract fun currentValue(): Any?
}
