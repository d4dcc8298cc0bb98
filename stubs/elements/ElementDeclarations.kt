// Compile-only declarations of the internals of Compose for the library cases of the merged classes (app/ui2), which
// the app never constructs.
package elements

/** A reference to a value. */
abstract class ElementRef {
    abstract val value: Any?
}

/** A node with a current value. */
abstract class ElementNode {
    abstract fun currentValue(): Any?
}
