// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package rolloutstore

/** Crashlytics' rollout assignment. */
class RolloutAssignmentEntry(
    rolloutId: String,
    parameterKey: String,
    parameterValue: String,
    variantId: String,
    templateVersion: Long
)

/** Crashlytics' rollouts store. */
interface RolloutsStore {
    fun updateRolloutAssignments(assignments: List<RolloutAssignmentEntry>): Boolean
    fun getRolloutAssignments(): List<Any?>
}
