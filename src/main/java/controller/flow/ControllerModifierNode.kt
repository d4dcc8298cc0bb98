/*
 * Draw node that renders its content through the graphics layer of a controller held in a state
 * flow. Each draw first records the content into that layer at the current size, then draws the
 * layer onto the canvas.
 */
package controller.flow

import kotlinx.coroutines.flow.MutableStateFlow
import app.selection.LaunchBlock
import app.elrorix.ui.ScopeCallback
import kotlinx.coroutines.launch
import dl.stateFlowOf
import e2.GraphicsLayer
import app.graphics2.Controller
import q3.IntSize
import t2.ContentDrawParams
import t2.DrawLambda
import t2.DrawModifier
import u1.ModifierNode

class ControllerModifierNode : ModifierNode, DrawModifier {
    val controllerState: MutableStateFlow<Controller>

    constructor(controller: Controller) : super() {
        controllerState = stateFlowOf(controller)
    }

    override fun onAttach() {
        coroutineScope.launch(block = LaunchBlock(this, null, 7))
    }

    override fun draw(scope: ContentDrawParams) {
        val state = controllerState
        val graphicsLayer = state.value.graphicsLayer
        val drawContent = ScopeCallback(scope, 11)
        val size = scope.size
        // Size is truncated to whole pixels, so a 100.7 by 50.2 scope records a 100 by 50 layer.
        val layerSize = IntSize(size.width.toInt(), size.height.toInt())
        val drawNode = scope.drawNode
        graphicsLayer.record(scope, scope.layoutDirection, layerSize, DrawLambda(scope, drawNode, drawContent, 0))
        state.value.graphicsLayer.draw(scope.drawContext.canvas, scope.drawContext.graphicsLayer as GraphicsLayer?)
    }
}
