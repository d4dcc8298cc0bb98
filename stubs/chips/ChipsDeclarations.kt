// Compile-only declarations of library internals for the library cases of the merged classes
// (app/selection/SuspendLambdaImpl), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package chips

import kotlin.coroutines.Continuation


/** A Material chip's user action. */
abstract class ChipAction

/** Handles a chip action (suspend, compiled form). */
interface ChipActionHandler {
    fun handle(action: ChipAction, continuation: Continuation<*>): Any?
}

/** The holder a chip's action goes to. */
abstract class UserActionHolder
