// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package scan

import android.app.Activity

/** zxing-android-embedded's capture manager. */
interface ActivityHolder {
    val captureActivity: Activity
    val returnBarcodeImage: Boolean
    fun finishScan()
}

/** A decoded preview frame. */
interface PreviewResult {
    val result: com.google.zxing.Result
    val frame: PreviewFrame
}

/** A camera preview frame. */
interface PreviewFrame {
    val plane: PreviewPlane
    val rotation: Int
    val imageFormat: Int
}

/** Its pixels. */
interface PreviewPlane {
    val data: ByteArray
    val width: Int
    val height: Int
}
