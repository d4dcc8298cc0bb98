package effects

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.runtime.MutableState
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The support pane's effect ([kind] 19): draws the FAQ page's address as a QR code, off the main
 * thread, into [bitmap], so that a phone can open the page.
 */
class BitmapLoadEffect(val bitmap: MutableState<Bitmap?>, val continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        bitmap.value = withContext(Dispatchers.Default) {
            val matrix = QRCodeWriter().encode(FAQ_URL, BarcodeFormat.QR_CODE, 160, 160)
            val image = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
            for (x in 0 until matrix.width) {
                for (y in 0 until matrix.height) {
                    image.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
                }
            }
            image
        }
    }

    companion object {
        /** The FAQ page the support pane names. */
        const val FAQ_URL = "https://www.vendor.example/support/faq/"
    }
}
