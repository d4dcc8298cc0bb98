// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// A Compose composable lambda under the shrunk name that f1/y7_2 holds (beside compose-merged's ComposeCases.kt).
// No job reaches it.
@file:Suppress("ClassName")

package qk

/** A composable content lambda (the tab indicator). */
abstract class c_2
