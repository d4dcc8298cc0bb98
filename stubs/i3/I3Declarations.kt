// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/ui/lambda/BackgroundInitTask), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package i3

/** Compose ui-text's FontFamily.Resolver under its shrunk name. */
abstract class d_2
