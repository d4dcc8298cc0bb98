// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package inappmessaging

/** Firebase's deferred value holder. */
interface DeferredValueHolder {
    var value: Any?
}

/** Firebase In-App Messaging's test-device helper. */
interface TestDeviceTracker {
    var isTestDevice: Boolean
    var isFreshInstall: Boolean
    var fetchCount: Int
    val flagStore: FlagStore
}

/** Its preference store. */
interface FlagStore {
    fun putBoolean(key: String, value: Boolean)
}

/** Firebase In-App Messaging's contextual trigger registry. */
interface TriggerRegistry {
    val triggerSink: TriggerSink
}

/** Where the trigger names go. */
interface TriggerSink {
    fun update(names: Set<String>)
}
