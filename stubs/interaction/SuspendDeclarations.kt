// Compile-only declarations for the library cases of the merged class app/selection/SuspendLambdaImpl
// (issues 12 and 23): library types under the made-up names its cases use, in compiled form (a suspend
// call takes the continuation as its last argument). The app never constructs or runs them; no body
// does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package interaction

import kotlin.coroutines.Continuation


/** Compose's PressInteraction.Release. */
abstract class ScreenCallback

/** Compose's MutableInteractionSource, as its emit in compiled form. */
abstract class ScreenRepository {
    abstract fun submit(interaction: Any?, continuation: Continuation<*>): Any?
}

/** Compose's PressInteraction.Press. */
abstract class ScreenRequest

/** An interaction a node handles. */
abstract class ViewAction

/** Compose's InteractionSource, as its interactions flow. */
abstract class ViewModelFactory {
    abstract fun updates(): flows.EventStream
}
