// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose ui-text's TextOverflow under the name that ui/menu uses.
// No job reaches them; the app never constructs them and no body does work.
package typography

/** Compose's TextOverflow. */
enum class TextOverflowStyle { NORMAL }
