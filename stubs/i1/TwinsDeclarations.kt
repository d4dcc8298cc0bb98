// Compile-only declarations for app/elrorix/ui/ActivityCallbacks (issue 23): library types under the shrunk
// names its library cases use. No job reaches them; the app never constructs them and no body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package i1

/** Compose runtime's Recomposer.State. */
enum class t1_2 { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }
