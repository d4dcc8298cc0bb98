// Compile-only declarations of the internals of DataStore for the library cases of the merged classes, which the app
// never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package app.datastore

/** DataStore's Message.Update: its acknowledgement. */
abstract class UpdateMessage {
    abstract val ack: kotlinx.coroutines.CompletableDeferred<Any?>
}

/** DataStore's Preferences: its values as a map. */
abstract class StoredPreferences {
    abstract fun asMap(): Map<*, *>?
}
