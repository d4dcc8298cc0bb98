/*
 * Runs one of the main activity's no-argument actions, chosen by id (0 to 15, with any other id
 * taking the last branch). Most actions either set one of the activity's state values
 * (fishingServerError, showWarningDialog, sourceDataJson, notificationHintVisible,
 * bottomSheetVisible) or start another screen. Ids 12 and 15 return a value to the caller: the
 * result of checkConnection and the current progress. Every other id returns Unit.
 */
package elrorix.main.ui

import android.content.Intent
import android.net.Uri
import jp.velberia.adblock.R
import app.ui.lambda.ElroRixBackgroundTask as ActivityTask
import jp.velberia.adblock.MainApplication
import jp.velberia.adblock.db.DaoManager
import jp.velberia.adblock.ui.browser.BrowserActivity
import jp.velberia.adblock.ui.support.SupportActivity
import jp.velberia.adblock.ui_elrorix.history.ElroRixHistoryActivity
import jp.velberia.adblock.ui_elrorix.main.ElroRixMainActivity
import jp.velberia.adblock.vpn.model.SourceData
import okhttp3.Call

/**
 * Parameterless actions of [ElroRixMainActivity], selected by [id].
 */
class MainActionCallback(
    val activity: ElroRixMainActivity,
    val id: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when(id) {
            0-> {
                activity.
                fishingServerError.value = false
                // The error flag is cleared before the feedback screen is started, and the
                // fishing_server_error text is passed as its message.
                SupportActivity.sendFeedback(
                    activity, 0, false,
                    activity.getString(
                        R.string.fishing_server_error
                    )
                )

            }
            1-> activity.setSerialInput("")
            2-> activity.showWarningDialog.value = false
            3-> {activity
                .sourceDataJson.value = ""}
            4-> {
                // Like id 3 it clears sourceDataJson, and it also stores SourceData(50000L, "1")
                // through DaoManager.
                activity.sourceDataJson.value = ""
                DaoManager.instance.storeSourceData(
                    SourceData(50000L,"1")
                )
            }

            5-> activity.notificationHintVisible.value = false
            6-> {
                // Opens the system app-details settings page for this app's own package, then
                // hides the notification hint.
                activity.startActivity(
                    Intent("android.settings.APPLICATION_DETAILS_SETTINGS").also { it.data = Uri.fromParts("package", activity.getPackageName(), null) }
                )
                activity.notificationHintVisible.value = false
            }
            7-> activity.fishingServerError.value = false
            8-> activity.bottomSheetVisible.value = false
            9-> {
                activity
                    .startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://guide.example/help")))
            }
            10-> activity
                .setAppVersion("")
            11-> {activity.setAppVersion("")
                activity.bottomSheetVisible.value = true
                // Id 11 resets the app version and shows the bottom sheet before it hands
                // ActivityTask with id 2 to the application executor.
                MainApplication.instance.
                executor.execute(
                    ActivityTask(activity, 2)
                )
            }
            12-> return ElroRixMainActivity.checkConnection(
                activity
            )
            13-> {
                activity.
                startActivity(Intent(activity, BrowserActivity::class.java))
            }
            14-> {
                activity.startActivity(
                    Intent(activity, ElroRixHistoryActivity::class.java)
                )
            }
            15-> return activity.progress.intValue
            else -> {
                // This fallback branch hides the bottom sheet and cancels the OkHttp call held in
                // slot 0 of pendingCalls, if there is one. It then empties that slot. With an
                // empty slot, only the sheet is hidden.
                activity.bottomSheetVisible.value = false
                val calls = activity.pendingCalls
                val call: Call? = calls[0]
                if (call != null) {
                    call.cancel()
                }
                calls[0] = null
            }
        }
        return Unit
    }
}
