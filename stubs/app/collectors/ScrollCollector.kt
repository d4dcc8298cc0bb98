// Compile-only declarations for the library internals left in the tree:
// a flow collector under the name that app/ui3 uses.
// No job reaches them; the app never constructs them and no body does work.
package app.collectors

/** The slider's drag collector. */
class ScrollCollector(start: Any?, end: Any?, state: app.motion.SliderState, kind: Int)
