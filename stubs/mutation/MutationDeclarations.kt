// Compile-only declarations for the library cases of app/delegate/TaggedDelegate (an R8-merged class of
// library code, issue 23): library types under the names those cases use. The app never runs them and no
// body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package mutation

/** Compose foundation's MutatePriority (the served public type; app/scroll/SyncStepCoroutine uses it too). */
typealias MutationPriority = androidx.compose.foundation.MutatePriority
