// Compile-only declarations of library internals for the library cases of the merged classes
// (app/selection/SuspendLambdaImpl), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package sessions

import kotlin.coroutines.Continuation

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** FirebaseSessions' foreground update as a suspend block. */
class ForegroundTask(initiator: Any?, completion: Any?, kind: Int)

/** FirebaseSessions' initiator: its data store, generator, current session and notifier. */
abstract class SessionInitiator {
    abstract val dataStore: Store
    abstract val generator: Generator
    abstract val lifecycleNotifier: Any?

    @JvmField
    var currentSession: Any? = null

    abstract fun shouldRegenerate(snapshot: SessionSnapshot): Boolean

    /** DataStore, as its update in compiled form. */
    abstract class Store {
        abstract fun update(transform: Any?, continuation: Continuation<*>): Any?
    }

    /** SessionGenerator. */
    abstract class Generator {
        abstract fun generate(session: Any?): Details
    }

    /** SessionDetails. */
    abstract class Details {
        abstract val sessionId: Any?
    }

    companion object {
        /** initiate(sessionId, trigger) in compiled form. */
        @JvmStatic
        fun initiate(initiator: SessionInitiator, sessionId: Any?, trigger: SessionTrigger, continuation: Continuation<*>): Any? = no()
    }
}

/** FirebaseSessions' lifecycle notifier, as its context. */
abstract class SessionLifecycleNotifier {
    abstract val context: Any?
}

/** FirebaseSessions' session data. */
abstract class SessionSnapshot {
    abstract val session: Any?

    companion object {
        /** copy(...) with its default flags. */
        @JvmStatic
        fun copyOf(snapshot: SessionSnapshot, details: Any?, first: Any?, second: Any?, defaults: Int): SessionSnapshot = no()
    }
}

/** What starts a session. */
enum class SessionTrigger { FALLBACK }

/** FirebaseSessions' repository: its settings and its app. */
abstract class SessionsRepository {
    abstract val settings: Settings
    abstract val app: App

    /** SessionsSettings. */
    abstract class Settings {
        abstract val localOverrides: Source
        abstract val remoteSettings: Source

        abstract fun refresh(continuation: Continuation<*>): Any?
    }

    /** A settings source. */
    abstract class Source {
        abstract fun sessionEnabled(): Boolean?
    }

    /** FirebaseApp. */
    abstract class App {
        abstract val lifecycleListeners: MutableCollection<Any?>

        abstract fun checkNotDeleted()
    }
}
