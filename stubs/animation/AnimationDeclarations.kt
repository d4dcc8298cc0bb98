// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose animation's EnterExitState under the name that app/ui2 uses.
// No job reaches them; the app never constructs them and no body does work.
package animation

/** Compose's EnterExitState. */
enum class VisibilityPhase { PreEnter, Visible, PostExit }
