// Compile-only declarations for app/ui/lambda/BackgroundInitTask (issue 23): library types under the shrunk
// names its cases use. No job reaches them; the app never constructs them and no body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package i3

/** Compose ui-text's FontFamily.Resolver under its shrunk name. */
abstract class d_2
