// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// A material3 subcompose measure block under the shrunk name that f1/y2_2 constructs. No job reaches it.
@file:Suppress("ClassName")

package b1

/** The measure block of a scaffold-like layout (content, function, scope, kind). */
class d_2(content: Any?, function: Any?, scope: Any?, kind: Int)
