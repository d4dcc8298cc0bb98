// Compile-only declarations for the library cases of left-out/merged classes (issue 23; lib-internals.md verdict C),
// which the app never runs: library types under the made-up names that app/graphics/ActionDispatcher use.
// No body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package androidx.compose.ui.layout

/** Compose ui's WindowInsetsRulers helpers: every insets ruler group, and providing one group's values. */
object b_2 {
    @JvmField
    val b: List<Any?> = TODO()

    @JvmStatic
    fun a(scope: Any?, rulers: Any?, insets: Any?, width: Int, height: Int): Unit = TODO()
}
