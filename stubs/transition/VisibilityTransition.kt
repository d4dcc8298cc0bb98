// Compile-only declarations for the library internals left in the tree:
// Compose animation's content transform under the name that app/ui2 uses.
// No job reaches them; the app never constructs them and no body does work.
package transition

/** A visibility transition's current and target phase. */
abstract class VisibilityTransition {
    abstract val state: PhaseState
    abstract val target: androidx.compose.runtime.State<animation.VisibilityPhase>
}

/** The current phase. */
interface PhaseState {
    fun current(): animation.VisibilityPhase
}
