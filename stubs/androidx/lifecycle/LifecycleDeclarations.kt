// Compile-only declarations of the internals of Lifecycle for the library cases of the merged classes
// (app/elrorix/ui/ActivityCallbacks), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package androidx.lifecycle

/** Lifecycle's SavedStateHandlesProvider owner under its shrunk name (q0_2.h). */
abstract class b1_2

