// Compile-only declarations of library internals for the library cases of the merged classes, which the app never
// constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package handlers

/** The merged event lambdas (kind 10: hand one event to the sink). */
class EventLambda(event: Any?, sink: Any?, first: Any?, second: Any?, completion: Any?, kind: Int)
