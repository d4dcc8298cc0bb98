/*
 * Provides helpers and interface methods for several host interfaces. The companion turns label,
 * button and search sources into TextModel and ButtonModel values, throwing
 * IllegalArgumentException when a required color or text is missing. It also builds ByteString
 * values from hex digits, UTF-8 text or raw bytes, and filters paths by their last segment. The
 * instance methods either do nothing or return fixed results, except for these: bitmap allocation
 * and recycling, stack-trace trimming, reading package signatures and a SpannedText type check.
 * None of the members share state, so they can be called in any order.
 */
package app.common

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Bitmap
import android.text.TextUtils
import app.viewutil.JsonCallback
import foundation.SaverContext
import io.ByteString
import io.Path
import ioutil.HexDigits
import ioutil.PathSeparators
import java.util.Arrays
import messages.ButtonSource
import messages.LabelSource
import messages.SearchDelegate
import models.ButtonContent
import models.ButtonModel
import models.TextModel
import state.CheckState
import textspan.SpannedText

open class MiscHelpers : MemoryTrimmer, ScrollObserver, CheckState, BitmapPool, JsonCallback, CrashReporter, MemoryCallbacks {

    companion object {
        // Keeps paths whose last segment does not end in ".class".
        @JvmStatic
        fun k(path: Path): Boolean {
            // Takes the text after the final '/', and looks for '\' only when there is no '/'. For
            // example, "out/Foo.class" reduces to "Foo.class", so k returns false, while
            // "out/Foo.kt" returns true.
            var result = path.bytes
            var lastSlash = result.lastIndexOf(PathSeparators.SLASH)
            if (lastSlash == -1) {
                lastSlash = path.bytes.lastIndexOf(PathSeparators.BACKSLASH)
            }
            if (lastSlash != -1) {
                result = result.substring(lastSlash + 1)
            } else if (path.root != null && result.size == 2) {
                result = ByteString.EMPTY
            }
            // The suffix test ignores case, so "Foo.CLASS" is rejected as well.
            return !result.utf8().endsWith(".class", ignoreCase = true)
        }

        @JvmStatic
        fun l(state: LabelSource): SaverContext {
            // Builds a fresh SaverContext on every call. first is replaced by actionUrl only when
            // actionUrl is non-empty; otherwise it keeps whatever the constructor set.
            val defaultState = SaverContext(22, false)
            var mutableState = defaultState
            if (!TextUtils.isEmpty(state.actionUrl)) {
                var mutableText = state.actionUrl
                if (!TextUtils.isEmpty(mutableText)) {
                    mutableState.first = mutableText
                }
            }
            return mutableState
        }

        @JvmStatic
        fun m(state: LabelSource, text: ButtonSource): ButtonModel {
            // The URL half comes from l. second is filled below only for a non-default
            // ButtonSource.
            val mutableText = l(state)
            var finalState: ButtonModel? = null
            // A default ButtonSource skips every check, so the model carries only what l produced.
            if (text != ButtonSource.getDefaultInstance()) {
                var textColor: TextModel? = null
                var buttonText: String? = if (!TextUtils.isEmpty(text.buttonHexColor)) text.buttonHexColor else null
                // A present text part must have a color. An empty text string becomes null but is
                // allowed.
                if (text.hasText()) {
                    val textSource = text.text
                    val content: String? = if (!TextUtils.isEmpty(textSource.text)) textSource.text else null
                    var color: String? = null
                    if (!TextUtils.isEmpty(textSource.hexColor)) {
                        color = textSource.hexColor
                    }
                    if (TextUtils.isEmpty(color)) {
                        throw IllegalArgumentException("Text model must have a color")
                    }
                    textColor = TextModel(content, color)
                }
                // The button color is checked before text presence, so a source with neither fails
                // with the button color message.
                if (TextUtils.isEmpty(buttonText)) {
                    throw IllegalArgumentException("Button model must have a color")
                }
                if (textColor == null) {
                    throw IllegalArgumentException("Button model must have text")
                }
                mutableText.second = ButtonContent(textColor, buttonText)
            }
            finalState = ButtonModel(mutableText.first as String?, mutableText.second as ButtonContent?)
            return finalState
        }

        @JvmStatic
        fun n(state: SearchDelegate): TextModel {
            // The color is required and the text is optional: an empty text gives TextModel(null,
            // color), and an empty color throws.
            var colorText: String? = if (!TextUtils.isEmpty(state.hexColor)) state.hexColor else null
            var content: String? = null
            if (!TextUtils.isEmpty(state.text)) {
                content = state.text
            }
            if (TextUtils.isEmpty(colorText)) {
                throw IllegalArgumentException("Text model must have a color")
            }
            return TextModel(content, colorText)
        }

        @JvmStatic
        fun o(hex: String): ByteString {
            // Each byte needs two digits, so odd-length input is rejected before any decoding.
            require(hex.length % 2 == 0) { "Unexpected hex string: $hex" }
            val result = ByteArray(hex.length / 2)
            for (i in result.indices) {
                val d1 = HexDigits.decodeHexDigit(hex[i * 2])
                val d2 = HexDigits.decodeHexDigit(hex[i * 2 + 1])
                // The first digit supplies the high four bits. For example, "1f" gives (1 shl 4) +
                // 15 = 31.
                result[i] = ((d1 shl 4) + d2).toByte()
            }
            return ByteString(result)
        }

        @JvmStatic
        fun p(c: String): ByteString {
            var byteString = ByteString(c.toByteArray(Charsets.UTF_8))
            val byteArray = byteString
            // byteArray refers to the same object as byteString, so this sets utf8 on the value
            // that is returned.
            byteArray.utf8 = c
            return byteString
        }

        @JvmStatic
        fun s(vararg data: Byte): ByteString {
            // Copies the bytes so the ByteString does not share the array passed in.
            val byteArray = Arrays.copyOf(data, data.size)
            var byteString = ByteString(byteArray)
            return byteString
        }
    }

    override fun a() {
        // Implementation intentionally empty
    }

    override fun b(): Any {
        return ArrayList<Any>()
    }

    /**
     * Allocates a new bitmap on every call. g does the same, and nothing here keeps bitmaps for
     * reuse.
     */
    override fun c(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun d(level: Int) {
        // Implementation intentionally empty
    }

    override fun e(): String? {
        return null
    }

    override fun f(bitmap: Bitmap) {
        // After recycle the bitmap's pixels are released, so callers must not draw it again.
        bitmap.recycle()
    }

    override fun g(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun h(time: Long, message: String) {
        // Implementation intentionally empty
    }

    // Traces longer than 1024 frames keep their first and last 512 frames.
    override fun i(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= 1024) {
            return elements
        }
        val result = arrayOfNulls<StackTraceElement>(1024)
        // For 2000 frames this copies indices 0..511 and 1488..1999, and the middle 976 frames are
        // dropped.
        System.arraycopy(elements, 0, result, 0, 512)
        System.arraycopy(elements, elements.size - 512, result, 512, 512)
        // The two copies fill all 1024 slots, so the cast array holds no nulls.
        @Suppress("UNCHECKED_CAST")
        return result as Array<StackTraceElement>
    }

    override fun j() {
        // Implementation intentionally empty
    }

    override fun onScrollLimit(a: Int, b: Int, c: Int, d: Boolean) {
        // Implementation intentionally empty
    }

    override fun onScrollProgress(a: Int, b: Int, c: Int, d: Int) {
        // Implementation intentionally empty
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun q(pm: PackageManager, pkgName: String): Array<Signature>? {
        // getPackageInfo throws NameNotFoundException when pkgName is not installed. The
        // signatures field can still be null, hence the nullable return type.
        val pkgInfo = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES)
        return pkgInfo.signatures
    }

    fun r(sequence: CharSequence?): Boolean {
        // Returns true only for SpannedText instances; null and other CharSequence types give
        // false.
        return sequence is SpannedText
    }
}
