// Compile-only declarations for the library internals left in the tree:
// Material's slider state under the name that app/ui3 uses.
// No job reaches them; the app never constructs them and no body does work.
package app.motion

/** Material's SliderState. */
interface SliderState {
    fun currentValue(): Any
}
