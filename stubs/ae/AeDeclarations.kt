// Compile-only declarations of the internals of Firebase for the library cases of the merged classes
// (app/ui/lambda/BackgroundInitTask), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package ae

/** Firebase Remote Config's value (c: asString). */
abstract class x_2 {
    abstract fun c(): String
}
