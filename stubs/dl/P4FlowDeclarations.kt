// Compile-only declarations for the library cases of left-out/merged classes (issue 23; lib-internals.md verdict C),
// which the app never runs: library types under the made-up names that controller/flow/{ControllerModifierNode,CollectorAdapter} use.
// No body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package dl

/** kotlinx.coroutines' MutableStateFlow. */
typealias MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow<T>

/** kotlinx.coroutines' MutableStateFlow(value). */
fun <T> stateFlowOf(value: T): MutableStateFlow<T> = TODO()
