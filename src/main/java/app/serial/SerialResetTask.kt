package app.serial

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import app.brimelin.FilterManager
import app.net.AppUtils
import jp.velberia.adblock.R
import com.bumptech.glide.f_2
import jp.velberia.adblock.ui_elrorix.serial.ElroRixSerialResetActivity
import jp.velberia.adblock.vpn.BlockService
import java.io.File
import java.io.IOException
import java.io.OutputStream
import net.galletro.FilterUpdater

/**
 * Background tasks for the serial reset screen.
 *
 * The [taskId] parameter selects which work is performed:
 *  - [TASK_SAVE_BITMAP] — saves the screenshot bitmap to the Pictures collection
 *  - [TASK_RESET_SERIAL] — requests a serial reset for this device
 *  - any other value — stops the running services and shows the result
 */
class SerialResetTask(
    private val activity: ElroRixSerialResetActivity,
    private val taskId: Int
) : Runnable {

    companion object {

        /** Requests a serial reset for this device and reports the outcome on the screen. */
        const val TASK_RESET_SERIAL = 1

        /** Stops the control service and the VPN [BlockService] if running, then shows the result. */
        const val TASK_STOP_SERVICES = 2

        /**
         * Saves the screenshot bitmap to the public Pictures directory (relative path on
         * Android Q+, file path on older versions).
         */
        const val TASK_SAVE_BITMAP = 0
    }

    override fun run() {
        when (taskId) {
            TASK_RESET_SERIAL -> {
                val client = FilterUpdater.instance
                // The id is read under the key "android_id" from Settings.System and sent with the
                // reset request.
                val androidId = Settings.System.getString(activity.getContentResolver(), "android_id")
                val serialCode = f_2.M(activity)
                val codeResult = client.resetSerial(f_2.A(activity), androidId, serialCode)

                // Only a result of 1 counts as success. Any other value clears busy and shows the
                // error text.
                if (codeResult == 1) {
                    f_2.a0(activity)
                    this.activity.setBusy(false)
                    // On success the stop-services step is posted to the UI thread. That step runs
                    // in the else branch, so any unknown task id stops services too.
                    this.activity.runOnUiThread(SerialResetTask(this.activity, TASK_STOP_SERVICES))
                } else {
                    this.activity.setBusy(false)
                    this.activity.text.value = activity.getString(R.string.serial_reset_error)
                }
            }
            TASK_SAVE_BITMAP -> {
                val imageName = "serial_screenshot_" + System.currentTimeMillis() + ".jpg"
                val contentValues = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, imageName)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpg")
                    // From API 29 MediaStore places the image by RELATIVE_PATH. Older versions
                    // need the absolute DATA path, and the file is kept on the activity for the
                    // scan broadcast below.
                    if (Build.VERSION.SDK_INT >= 29) {
                        put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/")
                    } else {
                        val publicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        val imageFile = File(publicDir, imageName)
                        this@SerialResetTask.activity.imageFile = imageFile
                        put(MediaStore.Images.Media.DATA, imageFile.absolutePath)
                    }
                }

                val imageUri = this.activity.getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

                try {
                    val outputStream: OutputStream? = imageUri?.let { this.activity.getContentResolver().openOutputStream(it) }
                    // use closes the stream. If the activity has no bitmap, nothing is written,
                    // but the inserted entry stays.
                    outputStream?.use { output ->
                        this.activity.bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, output)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                // Below API 29 the scanner broadcast registers the file, and imageFile is cleared
                // afterwards. The file Uri is built from File.toString.
                if (Build.VERSION.SDK_INT < 29) {
                    this.activity.sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://" + this.activity.imageFile)
                        )
                    )
                    this.activity.imageFile = null
                }

                // Busy is cleared and the hint shown even after an IOException.
                this.activity.setBusy(false)
                this.activity.text.value = activity.getString(R.string.serial_screenshot_hint)
            }
            else -> {
                if (f_2.P(activity)) {
                    AppUtils.startControlService(activity, false)
                }

                // Only a vpnStatus of exactly 3 stops BlockService.
                if (FilterManager.instance.vpnStatus == 3) {
                    BlockService.stopVpn(activity, 0)
                }

                // resultShown is set only after both stops have been requested.
                this.activity.resultShown.value = true
            }
        }
    }
}
