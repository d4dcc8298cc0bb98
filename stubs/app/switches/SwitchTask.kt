// Compile-only declarations for the library internals left in the tree:
// one of RxJava's Functions constants under the name that app/util/Preconditions2 uses. No job reaches it.
package app.switches

/** An RxJava Functions constant, by kind. */
class SwitchTask(kind: Int)
