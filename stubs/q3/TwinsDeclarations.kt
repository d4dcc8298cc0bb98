// Compile-only declarations for app/ui/lambda/BackgroundInitTask (issue 23): library types under the shrunk
// names its cases use. No job reaches them; the app never constructs them and no body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package q3

/** Compose ui-unit's Density under its shrunk name (Z: a dp value in pixels; app/elrorix/ui/ActivityCallbacks). */
abstract class c_2 {
    abstract fun Z(value: Any?): Float
}
