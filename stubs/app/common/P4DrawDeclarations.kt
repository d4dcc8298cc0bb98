// Compile-only declarations for the library cases of left-out/merged classes (issue 23), which the app never
// runs: Compose ui-graphics' DrawContext under the name that graphics/draw/CanvasDrawScope uses. The app never
// constructs it and no body does work.
package app.common

/** Compose ui-graphics' DrawContext of a draw scope. */
class DrawContext(scope: graphics.draw.DrawScope)
