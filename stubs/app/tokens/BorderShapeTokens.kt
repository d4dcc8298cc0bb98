// Compile-only declarations for the library internals left in the tree:
// tv-material's border shape token under the name that app/ui4 uses.
// No job reaches them; the app never constructs them and no body does work.
package app.tokens

/** The default border shape. */
object BorderShapeTokens {
    @JvmField val defaultShape: app.shapes.OutlineShape = app.shapes.DefaultShapes.rectangle
}

/** A list item's padding token (app/ui3). */
object ItemTokens {
    @JvmField val padding: Float = 0f
}
