// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose foundation's ScrollState under the shrunk name that f1/y2_2 uses. No job reaches it.
@file:Suppress("ClassName")

package b0

/** Compose's ScrollState. */
abstract class u1_2
