// Compile-only declarations of the internals of Compose for the library cases of the merged classes (app/selection,
// app/elrorix/ui/ActivityCallbacks), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package i1

/** Compose runtime's Recomposer.State. */
enum class t1_2 { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }
