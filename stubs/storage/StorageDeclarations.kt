// Compile-only declarations of the internals of DataStore for the library cases of the merged classes
// (app/selection/SuspendLambdaImpl, app/ui/layout/LambdaDispatcher), which the app never constructs.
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

/** A record (put). */
abstract class Record {
    abstract fun put(key: String, value: Any?)
}
