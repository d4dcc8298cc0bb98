// Compile-only declarations for the library internals left in the tree:
// AndroidX core's TextDirectionHeuristicCompat under the name that app/beep uses.
// No job reaches them; the app never constructs them and no body does work.
package bidi

/** A text-direction heuristic. */
interface DirectionHeuristic
