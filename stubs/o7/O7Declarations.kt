// Compile-only declarations of library internals for the library cases of the merged classes
// (app/elrorix/ui/ActivityCallbacks), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package o7

/** The value type that f7.l_2.w holds. */
abstract class i_2
