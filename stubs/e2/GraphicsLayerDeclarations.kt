// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// Compose ui-graphics' GraphicsLayer under its shrunk name (app/graphics2/GraphicsLayerHolder): the served type.
// No job reaches them; the app never constructs them and no body does work.
package e2

/** Compose's GraphicsLayer. */
typealias c_2 = androidx.compose.ui.graphics.layer.GraphicsLayer
