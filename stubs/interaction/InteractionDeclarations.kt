// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/selection/SuspendLambdaImpl, app/ui/layout/LambdaDispatcher), which the app never constructs.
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

/** Compose foundation's interaction entry. */
abstract class InteractionEntry
