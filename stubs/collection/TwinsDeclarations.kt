// Compile-only declarations for app/ui/layout/LambdaDispatcher (issue 23): library types under the names its
// library cases use. No job reaches them; the app never constructs them and no body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package collection

/** androidx.collection's MutableScatterSet (untyped). */
abstract class MutableScatterSet {
    abstract fun add(element: Any?): Boolean
}
