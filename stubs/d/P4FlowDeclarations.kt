// Compile-only declarations for the library cases of left-out/merged classes (issue 23; lib-internals.md verdict C),
// which the app never runs: library types under the made-up names that controller/flow/{ControllerModifierNode,CollectorAdapter} use.
// No body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package d

/** Compose ui's display-change helper (API 34 and later). */
object DisplayHelper {
    fun update(scope: Any?, view: android.view.View): Unit = TODO()
}
