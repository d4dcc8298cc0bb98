// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/ui/layout/LambdaDispatcher), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package widget

/** Compose foundation's text layout result holder: its placeholder offset provider. */
abstract class LayoutResultHolder {
    @JvmField var provider: Any? = null
}
