// Compile-only declarations for the library cases of left-out/merged classes (issue 23; lib-internals.md verdict C),
// which the app never runs: library types under the made-up names that controller/flow/{ControllerModifierNode,CollectorAdapter} use.
// No body does work; a typealias points a name at the served library's public type.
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
