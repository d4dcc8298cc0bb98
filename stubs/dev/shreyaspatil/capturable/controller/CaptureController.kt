/*
 * Stand-in for the capturable library (dev.shreyaspatil:capturable, not served by the registries
 * this build reaches): a controller that holds the graphics layer its capturable content is drawn
 * into, and makes a bitmap of that content on request. Only the members the app calls.
 */
package dev.shreyaspatil.capturable.controller

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer

/** Holds the layer that [dev.shreyaspatil.capturable.capturable] records its content into. */
class CaptureController(val graphicsLayer: GraphicsLayer) {
    /** A bitmap of the content as last drawn. */
    suspend fun captureAsync(): ImageBitmap = graphicsLayer.toImageBitmap()
}

/** A controller kept across recompositions. */
@Composable
fun rememberCaptureController(): CaptureController {
    val layer = rememberGraphicsLayer()
    return remember(layer) { CaptureController(layer) }
}
