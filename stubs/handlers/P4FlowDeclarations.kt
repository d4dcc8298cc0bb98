// Compile-only declarations for the library cases of left-out/merged classes (issue 23; lib-internals.md verdict C),
// which the app never runs: library types under the made-up names that app/scroll/SyncStepCoroutine use.
// No body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package handlers

/** The merged event lambdas (kind 10: hand one event to the sink). */
class EventLambda(event: Any?, sink: Any?, first: Any?, second: Any?, completion: Any?, kind: Int)
