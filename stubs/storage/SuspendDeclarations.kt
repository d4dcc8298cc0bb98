// Compile-only declarations for the library cases of the merged class app/selection/SuspendLambdaImpl
// (issues 12 and 23): library types under the made-up names its cases use, in compiled form (a suspend
// call takes the continuation as its last argument). The app never constructs or runs them; no body
// does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package storage

import kotlin.coroutines.Continuation

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** A keyboard/IME state the migrations run on. */
abstract class KeyboardState

/** DataStore's actor (suspend, compiled form). */
abstract class StoreActor {
    companion object {
        @JvmStatic
        fun handleMessage(actor: StoreActor, message: StoreMessage, continuation: Continuation<*>): Any? = no()
    }
}

/** DataStore's actor message. */
abstract class StoreMessage

/** A box holding a value. */
abstract class ValueBox {
    abstract val value: Any?
}
