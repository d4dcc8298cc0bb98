// Compile-only declarations of library internals for the library cases of the merged classes, which the app never
// constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package ee

/** Firebase Sessions' SessionDetails. */
abstract class SessionDetails {
    abstract val session: Session
}

/** Firebase Sessions' session id holder. */
abstract class Session {
    abstract val id: String
}

/** Firebase Sessions' SessionInitiator. */
abstract class SessionInitiator {
    abstract var details: SessionDetails?

    abstract fun start(sessionId: String, reason: SessionReason)
}

/** Firebase Sessions' reasons for a new session. */
enum class SessionReason { GENERAL }

/** A key factory (ActivityCallbacks 12 returns a random UUID for it). */
abstract class k1_2
