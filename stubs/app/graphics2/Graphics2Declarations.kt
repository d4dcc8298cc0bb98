// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// A Compose controller with its flow, under the names controller/flow/SuspendLambdaAdapter uses.
// No job reaches them; the app never constructs them and no body does work.
package app.graphics2

/** A controller that exposes a flow. */
abstract class Controller {
    abstract val flow: ControllerFlow

    /** The layer capturable's node records into (controller/flow/ControllerModifierNode). */
    abstract val graphicsLayer: e2.GraphicsLayer
}

/** A flow in compiled form: collect takes the continuation. */
abstract class ControllerFlow {
    abstract fun collect(collector: Any?, continuation: Any?): Any?
}
