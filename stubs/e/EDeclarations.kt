// Compile-only declarations of library internals for the library cases of the merged classes
// (app/elrorix/ui/ActivityCallbacks), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package e

/** Its subtype under the e package. */
abstract class a_2 : d.s_2()
