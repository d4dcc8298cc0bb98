// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// a bound action under the names that app/ui2 uses.
// No job reaches them; the app never constructs them and no body does work.
package binding

/** An action's owner. */
class ActionOwner

/** An action bound to its owner, by kind. */
class BoundAction(owner: ActionOwner, kind: Int)
