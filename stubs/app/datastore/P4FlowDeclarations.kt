// Compile-only declarations for the library cases of left-out/merged classes (issue 23; lib-internals.md verdict C),
// which the app never runs: library types under the made-up names that app/graphics/ActionDispatcher use.
// No body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.datastore

/** DataStore's Message.Update: its acknowledgement. */
abstract class UpdateMessage {
    abstract val ack: kotlinx.coroutines.CompletableDeferred<Any?>
}
