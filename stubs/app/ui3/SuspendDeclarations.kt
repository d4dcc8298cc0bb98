// Compile-only declarations for the library cases of the merged class app/selection/SuspendLambdaImpl
// (issues 12 and 23): library types under the made-up names its cases use, in compiled form (a suspend
// call takes the continuation as its last argument). The app never constructs or runs them; no body
// does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package app.ui3

import kotlin.coroutines.Continuation


/** A padding modifier node's state: its four values, and its update (suspend, compiled form). */
abstract class PaddingState {
    @JvmField
    var left: Float = 0f

    @JvmField
    var top: Float = 0f

    @JvmField
    var right: Float = 0f

    @JvmField
    var bottom: Float = 0f

    abstract fun refresh(continuation: Continuation<*>): Any?

    abstract fun handle(action: interaction.ViewAction, continuation: Continuation<*>): Any?
}
