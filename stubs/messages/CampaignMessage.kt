// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package messages

/** Firebase In-App Messaging's campaign. */
interface CampaignMessage {
    fun getTriggers(): Any?
    fun isTestMessage(): Boolean
}

/** Firebase In-App Messaging's action (app/common/MiscHelpers). */
abstract class LabelSource {
    abstract val actionUrl: String?
}

/** Firebase In-App Messaging's text. */
abstract class SearchDelegate {
    abstract val hexColor: String?
    abstract val text: String?
}

/** Firebase In-App Messaging's button. */
abstract class ButtonSource {
    abstract val buttonHexColor: String?
    abstract val text: SearchDelegate
    abstract fun hasText(): Boolean

    companion object {
        @JvmStatic
        fun getDefaultInstance(): ButtonSource = throw UnsupportedOperationException()
    }
}

/** gRPC's outbound message (app/delegate/TaggedDelegate). */
abstract class MessagePayload
