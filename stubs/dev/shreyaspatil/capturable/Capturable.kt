/*
 * Stand-in for the capturable library (dev.shreyaspatil:capturable, not served by the registries
 * this build reaches): the modifier that draws its content through the controller's layer.
 */
package dev.shreyaspatil.capturable

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.layer.drawLayer
import dev.shreyaspatil.capturable.controller.CaptureController

/** Draws the content into the controller's layer, and the layer on the screen. */
fun Modifier.capturable(controller: CaptureController): Modifier = drawWithContent {
    controller.graphicsLayer.record { this@drawWithContent.drawContent() }
    drawLayer(controller.graphicsLayer)
}
