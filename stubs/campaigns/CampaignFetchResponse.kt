// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package campaigns

/** Firebase In-App Messaging's fetch response. */
interface CampaignFetchResponse {
    fun getMessages(): List<Any?>
}
