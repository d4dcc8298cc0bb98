// Compile-only declarations of library internals for the library cases of the merged classes
// (controller/flow/SuspendLambdaAdapter), which the app never constructs.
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
