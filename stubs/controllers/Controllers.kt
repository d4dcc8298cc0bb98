// Compile-only declarations for the library internals left in the tree:
// Compose workflows that app/selection/ActionRunner ends.
// No job reaches them; the app never constructs them and no body does work.
package controllers

/** A workflow that ends. */
class ControllerWorkflow {
    fun finish() {}
}

/** A progress state that ends. */
class ProgressState {
    fun finish() {}
}
