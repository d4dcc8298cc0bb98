// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package rolloutmodel

/** Remote Config's rollouts state. */
interface RolloutsState {
    val rolloutAssignments: Collection<Any?>
}

/** One rollout assignment. */
interface RolloutAssignmentImpl {
    val rolloutId: String
    val parameterKey: String
    val parameterValue: String
    val variantId: String
    val templateVersion: Long
}
