// Compile-only declarations for app/ui/lambda/BackgroundInitTask (issue 23): library types under the shrunk
// names its cases use. No job reaches them; the app never constructs them and no body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package ae

/** Firebase Remote Config's value (c: asString). */
abstract class x_2 {
    abstract fun c(): String
}
