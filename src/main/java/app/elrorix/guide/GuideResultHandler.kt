/*
 * Handles one-argument results for the guide: variant 0 takes a tapped character offset in the
 * guide text, any other variant takes a signed-in Google account. Both act through activity state
 * or a scheduled restore.
 */
package app.elrorix.guide

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import jp.velberia.adblock.MainApplication
import jp.velberia.adblock.ui_elrorix.guide.ElroRixGuideActivity
import jp.velberia.adblock.R

class GuideResultHandler(val activity: ElroRixGuideActivity, val variant: Int) :
    Function1<Any?, Unit> {
    override operator fun invoke(value: Any?) {
        val activity = activity
        when (variant) {
            0 -> {
                // A value that is not an Int throws ClassCastException here.
                val offset = value as Int
                val linkString = activity.annotatedLinkString
                // With the offset as both start and end, only annotations with this tag covering
                // that character come back, so taps outside the link span give an empty list and
                // change nothing.
                val annotations =
                    linkString.getStringAnnotations(
                        activity.getString(R.string.guide_3_detail_4),
                        offset,
                        offset,
                    )
                val annotation = annotations.firstOrNull()

                if (annotation != null) {
                    val serialCode = annotation.item
                    activity.linkState.value = serialCode
                }
            }

            else -> {
                val account = value as GoogleSignInAccount
                activity.hasDrivePermission = true
                // initDriveService must run before BackupRunnable is scheduled, because the
                // runnable dereferences driveService with !!.
                activity.initDriveService(account)
                activity.setConsentState(true)
                MainApplication.instance.executor.execute(
                    BackupRunnable(
                        activity,
                        0
                    )
                )
            }
        }
    }
}
