// Compile-only declarations for the library cases of left-out/merged classes (issue 23; lib-internals.md verdict C),
// which the app never runs: library types under the made-up names that app/selection/PointerInputDispatcher use.
// No body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package coroutines

/** A function reference the merged dispatcher calls under its name and signature. */
class CaseDispatcher(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int)
