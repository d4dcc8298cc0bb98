// Compile-only declarations for the library cases of the merged class app/selection/SuspendLambdaImpl
// (issues 12 and 23): library types under the made-up names its cases use, in compiled form (a suspend
// call takes the continuation as its last argument). The app never constructs or runs them; no body
// does work.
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
