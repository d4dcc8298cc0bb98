// Compile-only declarations for the library internals left in the tree:
// Compose foundation's BorderStroke under the name that app/ui4 uses.
// No job reaches them; the app never constructs them and no body does work.
package app.stroke

/** Compose's BorderStroke. */
class StrokeSpec
