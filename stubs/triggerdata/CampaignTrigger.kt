// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package triggerdata

/** Firebase In-App Messaging's trigger. */
interface CampaignTrigger {
    fun getEvent(): TriggerEvent
    fun getTriggerType(): Any
}

/** A trigger's analytics event. */
interface TriggerEvent {
    fun getName(): String
}
