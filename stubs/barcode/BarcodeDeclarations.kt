// Compile-only declarations for the library cases of app/delegate/TaggedDelegate (an R8-merged class of
// library code, issue 23): library types under the names those cases use. The app never runs them and no
// body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package barcode

import app.delegate.TaggedDelegate

/** zxing's PDF417 ModulusGF (its polynomials are TaggedDelegate kind 20). */
abstract class ModulusField {
    abstract val zero: TaggedDelegate
    abstract fun add(a: Int, b: Int): Int
    abstract fun multiply(a: Int, b: Int): Int
}
