/*
 * Restores the latest drive backup for variant 0 and finishes onboarding for any other variant;
 * the shown callers set consent to true and hand variant 0 to the app executor. Every failure,
 * including an empty backup, resets consent and reports through observed activity state: linkState
 * feeds a message dialog, expandedState the data-error dialog.
 */
package app.elrorix.guide

import android.text.TextUtils
import jp.velberia.adblock.R
import jp.velberia.adblock.ui_elrorix.guide.ElroRixGuideActivity
import org.json.JSONException
import java.io.IOException

class BackupRunnable(val activity: ElroRixGuideActivity, val variant: Int) :
    Runnable {
    override fun run() {
        val activity = activity
        when (variant) {
            0 -> {
                val linkState = activity.linkState
                try {
                    // driveService must be set first; GuideResultHandler calls initDriveService
                    // before scheduling this.
                    val backup = activity.driveService!!.fetchLatest()

                    // isEmpty is also true for null, so both show the no-data message.
                    if (TextUtils.isEmpty(backup)) {
                        activity.setConsentState(false)
                        linkState.value =
                            activity.getString(R.string.backup_no_data)
                    } else {
                        activity.restoreBackup(backup!!)
                        val serial = com.bumptech.glide.f_2.M(activity)
                        activity.registerSerial(serial)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    activity.setConsentState(false)
                    linkState.value =
                        activity.getString(R.string.backup_drive_error)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    com.bumptech.glide.f_2.p0(activity, "")
                    com.bumptech.glide.f_2.k0(activity, 0)
                    activity.setConsentState(false)
                    // Stored before the dialog opens so its feedback button can report this
                    // exception.
                    activity.jsonError = e
                    activity.expandedState.value = true
                }
            }

            else -> {
                activity.finishOnboarding()
            }
        }
    }
}
