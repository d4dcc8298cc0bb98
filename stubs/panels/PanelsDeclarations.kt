// Compile-only declarations of library internals for the library cases of the merged classes
// (app/selection/SuspendLambdaImpl), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package panels


/** An interaction source's owner: its interactions. */
abstract class EventSource {
    abstract val interactions: interaction.ViewModelFactory
}

/** A panel's state: its slider. */
abstract class PanelState {
    abstract val slider: Any?
}
