/*
 * Turns the click actions of the serial reset activity into no-argument callbacks. invoke switches
 * on the index fixed at construction, then changes the activity's observable values, starts
 * intents or finishes the activity. The confirm action hands the reset to SerialResetTask on the
 * application executor, while the other actions run on the calling thread.
 */
package app.serial

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import jp.velberia.adblock.R
import com.bumptech.glide.f_2
import jp.velberia.adblock.MainApplication
import jp.velberia.adblock.ui_elrorix.serial.ElroRixSerialResetActivity

/**
 * Click actions of the serial reset screen; [actionIndex] selects the action.
 */
class SerialActionCallback(
    private val activity: ElroRixSerialResetActivity,
    private val actionIndex: Int
) : () -> Unit {

    companion object {

        /** Hides the permission dialog and opens the app details settings page. */
        const val ACTION_OPEN_APP_SETTINGS = 0

        /** Opens a mail composer with the serial code. */
        const val ACTION_SEND_VPN_MAIL = 1

        /** Shows the reset confirmation dialog. */
        const val ACTION_SHOW_RESET_DIALOG = 2

        /** Closes this activity. */
        const val ACTION_FINISH_UNSUPPORTED = 3

        /** Hides the result and finishes with RESULT_OK. */
        const val ACTION_RETURN_SERIAL_RESULT = 4

        /** Clears the message text. */
        const val ACTION_CLEAR_SERIAL = 5

        /** Dismisses the reset confirmation dialog. */
        const val ACTION_DISMISS_SERIAL_DIALOG = 6

        /** Confirms the reset dialog and starts the serial reset in the background. */
        const val ACTION_CONFIRM_SERIAL_DIALOG = 7
    }

    override fun invoke() {
        when (actionIndex) {
            ACTION_OPEN_APP_SETTINGS -> {
                activity.permissionRationale.value = false

                // The rationale flag is cleared first. Then the settings intent is aimed at this
                // app's details page through a package: URI built from its package name.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null))
                activity.startActivity(intent)
            }
            ACTION_SEND_VPN_MAIL -> {
                val intent = Intent(Intent.ACTION_SEND)
                // The body string is formatted with the value returned by f_2.M for the activity.
                intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.elrorix_serial_mail_title))
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    activity.getString(
                        R.string.elrorix_serial_mail_mail_detail,
                        f_2.M(activity)
                    )
                )
                // The mailto: selector narrows matching to apps that handle ACTION_SENDTO, while
                // the subject and text extras stay on the ACTION_SEND intent.
                intent.setSelector(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")))

                // When nothing resolves, a chooser is started instead. If that still finds no
                // activity, the ActivityNotFoundException is only printed.
                val startIntent = if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    intent
                } else {
                    Intent.createChooser(intent, activity.getString(R.string.elrorix_serial_mail_title))
                }

                try {
                    activity.startActivity(startIntent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            ACTION_SHOW_RESET_DIALOG -> {
                activity.dialogVisible.value = true
            }
            ACTION_FINISH_UNSUPPORTED -> activity.finish()
            ACTION_RETURN_SERIAL_RESULT -> {
                activity.resultShown.value = false
                // 0xFFFFFFFF.toInt() is -1, which is the value of Activity.RESULT_OK.
                activity.setResult(0xFFFFFFFF.toInt())
                activity.finish()
            }
            ACTION_CLEAR_SERIAL -> {
                activity.text.value = ""
            }
            ACTION_DISMISS_SERIAL_DIALOG -> {
                activity.dialogVisible.value = false
            }
            ACTION_CONFIRM_SERIAL_DIALOG -> {
                activity.dialogVisible.value = false
                // Busy is set before the task is queued. SerialResetTask clears it in both its
                // success and error branches.
                activity.setBusy(true)
                MainApplication.instance.
                    executor.
                    execute(SerialResetTask(activity, SerialResetTask.TASK_RESET_SERIAL))

            }
            else -> {
                // Any other index only clears the rationale flag, which is the first step of
                // ACTION_OPEN_APP_SETTINGS, and opens no settings page.
                activity.permissionRationale.value = false
            }
        }
    }
}
