// Compile-only declarations of library internals for the library cases of the merged classes (app/ui2), which the app
// never constructs.
package binding

/** An action's owner. */
class ActionOwner

/** An action bound to its owner, by kind. */
class BoundAction(owner: ActionOwner, kind: Int)
