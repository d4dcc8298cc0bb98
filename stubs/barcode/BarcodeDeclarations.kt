// Compile-only declarations of the internals of zxing for the library cases of the merged classes
// (app/delegate/TaggedDelegate), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package barcode

import app.delegate.TaggedDelegate

/** zxing's PDF417 ModulusGF (its polynomials are TaggedDelegate kind 20). */
abstract class ModulusField {
    abstract val zero: TaggedDelegate
    abstract fun add(a: Int, b: Int): Int
    abstract fun multiply(a: Int, b: Int): Int
}
