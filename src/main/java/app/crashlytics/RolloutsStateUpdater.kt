/*
 * Converts an incoming rollouts state into stored assignment entries, with parameter values cut to
 * 256 characters. It writes them to the rollouts store under a lock on the store. When the store
 * reports a change, it schedules a background task with the store's current assignments.
 */
package app.crashlytics

import android.util.Log

import java.util.ArrayList

import metadata.CacheRequest

import rolloutmodel.RolloutAssignmentImpl
import rolloutmodel.RolloutsState

import rolloutstore.RolloutAssignmentEntry
import rolloutstore.RolloutsStore

import app.tasks.TaskRunnable

import workers.WorkerSet

class RolloutsStateUpdater(val userMetadata: CacheRequest) {

    /** Updates the stored rollouts state.  */
    fun updateRolloutsState(rolloutsState: RolloutsState) {
        val rolloutAssignmentList: MutableList<RolloutAssignmentEntry>
        // The list is pre-sized to the incoming count, and each assignment yields one entry in the
        // same order.
        rolloutAssignmentList = ArrayList(rolloutsState.rolloutAssignments.size)
        for (assignment in rolloutsState.rolloutAssignments) {
            val entry = assignment as RolloutAssignmentImpl
            rolloutAssignmentList.add(
                RolloutAssignmentEntry(
                    entry.rolloutId,
                    entry.parameterKey,
                    cropParameterValue(entry.parameterValue, MAX_PARAMETER_VALUE_LENGTH),
                    entry.variantId,
                    entry.templateVersion))
        }

        // The update and the read of the resulting assignments both happen while holding one lock
        // on the store object.
        synchronized(userMetadata.rolloutsStore as RolloutsStore) {
            // Nothing is submitted when the store reports no update.
            if ((userMetadata.rolloutsStore as RolloutsStore).updateRolloutAssignments(rolloutAssignmentList)) {
                // Hand the updated assignments to the background worker.
                val activeRolloutsMap =
                    (userMetadata.rolloutsStore as RolloutsStore).getRolloutAssignments()
                (userMetadata.workers as WorkerSet).backgroundWorker.submit(TaskRunnable(23, userMetadata, activeRolloutsMap))
            }
        }
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
        }
    }

    /**
     * Keeps at most capacity characters. For example, a 300-character value becomes its first 256
     * characters, and shorter values are returned unchanged.
     */
    private fun cropParameterValue(parameterValue: String, capacity: Int): String {
        var parameterValue = parameterValue
        if (parameterValue.length > capacity) parameterValue = parameterValue.substring(0, capacity)
        return parameterValue
    }

    companion object {
        const val MAX_PARAMETER_VALUE_LENGTH = 256
    }
}
