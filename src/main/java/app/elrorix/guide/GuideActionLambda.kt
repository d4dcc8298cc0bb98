/*
 * Zero-argument actions for the guide screen, chosen by variant; GuideContentLambda hands out
 * variants 3 to 5 as dialog callbacks. They act only through the activity: finishing onboarding,
 * launching the serial code screen or sign-in, starting a restore, or resetting state that keeps
 * guide dialogs open.
 */
package app.elrorix.guide

import android.content.Intent
import jp.velberia.adblock.MainApplication
import jp.velberia.adblock.ui.support.SupportActivity
import jp.velberia.adblock.ui_elrorix.guide.ElroRixGuideActivity
import jp.velberia.adblock.ui_elrorix.serial.ElroRixSerialCodeInputActivity

class GuideActionLambda(
    val activity: ElroRixGuideActivity,
    val variant: Int,
) : Function0<Unit> {
    override operator fun invoke() {
        val guideActivity = activity
        when (variant) {
            0 -> {
                guideActivity.finishOnboarding()
            }

            1 -> {
                val permissionLauncher = guideActivity.permissionLauncher!!
                val scanIntent = Intent(guideActivity, ElroRixSerialCodeInputActivity::class.java)
                permissionLauncher.launch(scanIntent)
            }

            2 -> {
                // Consent is set before scheduling, and BackupRunnable resets it on every failure;
                // without permission only the sign-in intent is launched here.
                if (guideActivity.hasDrivePermission) {
                    guideActivity.setConsentState(true)
                    MainApplication.instance.executor.execute(
                        BackupRunnable(
                            guideActivity,
                            0
                        )
                    )
                } else {
                    val launcher = guideActivity.signInLauncher!!
                    val googleSignInClient = guideActivity.signInClient!!
                    launcher.launch(googleSignInClient.signInIntent)
                }
            }

            3 -> {
                // An empty linkState hides the message dialog, since GuideContentLambda shows it
                // only when the text is non-empty.
                guideActivity.linkState.value = ""
            }

            4 -> {
                guideActivity.expandedState.value = false
            }

            else -> {
                // jsonError is the exception BackupRunnable stored before opening this dialog.
                SupportActivity.sendErrorReport(guideActivity, guideActivity.jsonError)
            }
        }
    }
}
