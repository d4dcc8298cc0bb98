// Stand-in for the ZBar scanner library (net.sourceforge.zbar), which no registry serves: the same
// names, with the calls the QR reader makes; the decoding is handed to the served ZXing core.
package net.sourceforge.zbar

import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer

/** A grey ("Y800") frame, optionally cropped. */
class Image(val width: Int, val height: Int, val format: String) {
    var data: ByteArray? = null
    private var crop = intArrayOf(0, 0, width, height)

    fun setCrop(x: Int, y: Int, w: Int, h: Int) {
        crop = intArrayOf(x, y, w, h)
    }

    fun getCrop(): IntArray = crop
}

/** One decoded code. */
class Symbol(private val text: String, private val type: Int) {
    fun getData(): String = text
    fun getType(): Int = type

    companion object {
        const val QRCODE = 64
    }
}

/** The codes of the last scan. */
class SymbolSet(symbols: List<Symbol>) : Iterable<Symbol> by symbols {
    val size = symbols.size
}

/** Scans frames for the enabled symbol types (setConfig(type, 0 = ENABLE, 1 or 0)). */
class ImageScanner {
    private val enabled = HashSet<Int>()
    private var allEnabled = true
    private var results = SymbolSet(emptyList())

    fun setConfig(symbol: Int, config: Int, value: Int) {
        if (config != 0) {
            return
        }
        if (symbol == 0) {
            allEnabled = value != 0
            enabled.clear()
        } else if (value != 0) {
            enabled.add(symbol)
        } else {
            enabled.remove(symbol)
        }
    }

    /** Number of codes found in the frame; they are then in getResults(). */
    fun scanImage(image: Image): Int {
        val data = image.data ?: return 0
        val crop = image.getCrop()
        val formats = FORMATS.filterKeys { allEnabled || it in enabled }
        val reader = MultiFormatReader()
        reader.setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to formats.values.toList(), DecodeHintType.TRY_HARDER to true))
        val source = PlanarYUVLuminanceSource(data, image.width, image.height, crop[0], crop[1], crop[2], crop[3], false)
        results = try {
            val result = reader.decode(BinaryBitmap(HybridBinarizer(source)))
            val type = FORMATS.entries.firstOrNull { it.value == result.barcodeFormat }?.key ?: 0
            SymbolSet(listOf(Symbol(result.text, type)))
        } catch (e: ReaderException) {
            SymbolSet(emptyList())
        }
        return results.size
    }

    fun getResults(): SymbolSet = results

    companion object {
        /** ZBar symbol type ids and the ZXing formats they are. */
        private val FORMATS = mapOf(
            8 to BarcodeFormat.EAN_8, 9 to BarcodeFormat.UPC_E, 12 to BarcodeFormat.UPC_A,
            13 to BarcodeFormat.EAN_13, 25 to BarcodeFormat.ITF, 38 to BarcodeFormat.CODABAR,
            39 to BarcodeFormat.CODE_39, 64 to BarcodeFormat.QR_CODE, 93 to BarcodeFormat.CODE_93,
            128 to BarcodeFormat.CODE_128
        )
    }
}
