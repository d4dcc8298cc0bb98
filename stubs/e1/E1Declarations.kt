// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/elrorix/ui/ActivityCallbacks), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package e1

/** Compose ui's node that t2.f_2.l invalidates. */
abstract class a_2
