/*
 * Holds many small one-argument conversions and callbacks, with kind choosing which one runs.
 * Kinds 0 and 1 unpack a PackedOffset into a Vector2D and pack it back. Other kinds rebuild
 * objects from saved values, such as a GestureTracker from its Long id or link styles and
 * annotated text from saved lists. Some kinds read composition locals or set semantics and popup
 * options. The rest return constants or Unit. Each kind casts value to the type it expects, so a
 * value of the wrong type throws.
 */
package app.selection

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.ui.platform.LocalContext
import app.animation.Vector2D
import app.coroutines.ContextDispatcher
import app.coroutines.ContextJob
import app.foundation.EdgeEffectFactory
import app.foundation.OverscrollConfig
import app.foundation.OverscrollLocals
import app.foundation.ScrollPosition
import app.geometry.PackedOffset
import app.navigation.PopUpOptions
import app.node.UpdatableNode
import app.platform.PlatformLocals
import app.pointer.PointerSample
import app.runtime.ComposeHelper
import app.runtime.CompositionLocalScope
import app.scroll.DownloadCallback
import app.scroll.TvScrollBehavior
import app.semantics.SemanticsKeys
import app.semantics.SemanticsReceiver
import app.semantics.SemanticsRole
import app.spans.AnnotatedSaver
import app.spans.AnnotatedText
import app.spans.LinkStyles
import app.spans.PlainAnnotation
import app.spans.SpanStyle
import app.spans.TextSpanRange
import app.style.StyleValue
import app.unit.ScreenDensity
import jp.velberia.adblock.ui_elrorix.browser.ElroRixBrowserHistoryActivity
import jp.velberia.adblock.ui_elrorix.browser.ElroRixDownloadListActivity
import jp.velberia.adblock.ui_elrorix.data.ElroRixGraphActivity

class ConverterFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when(kind) {
            0 -> {
                val offset = value as PackedOffset
                val packed = offset.packedValue
                // Both halves holding NaN marks an unspecified offset.
                if ((0x7fffffff7fffffffL and packed) != 9205357640488583168L) {
                    // The high 32 bits hold the raw float bits of x and the low 32 bits hold those
                    // of y.
                    val x = Float.fromBits((packed shr 32).toInt())
                    val y = Float.fromBits((0xffffffffL and offset.packedValue).toInt())
                    Vector2D(x, y)
                } else {
                    MagnifierDefaults.unspecifiedVector
                }
            }
            1 -> {
                val vector = value as Vector2D
                val x = vector.v1
                val y = vector.v2
                // This is the reverse of kind 0: x goes into the high half and y into the low
                // half.
                val high = x.toRawBits().toLong()
                // y is masked because toLong sign-extends. For example, the raw bits of -1f,
                // 0xBF800000, would become 0xFFFFFFFFBF800000 and wipe out x without the mask.
                PackedOffset((y.toRawBits().toLong() and 0xffffffffL) or (high shl 32))
            }
            // Restores a GestureTracker from its saved Long id; GestureTracker.Saver uses kind 2
            // for restoring.
            2 -> GestureTracker(value as Long)
            3 -> Unit
            4 -> {
                ElroRixBrowserHistoryActivity.defaultIndex
                Unit
            }
            5 -> {
                ElroRixDownloadListActivity.defaultIndex
                Unit
            }
            // A safe cast, so a value of any other type gives null instead of throwing.
            6 -> value as? ContextDispatcher
            7 -> value as? ContextJob
            8 -> {
                (value as UpdatableNode).update()
                Unit
            }
            9 -> Unit
            10 -> Unit
            11 -> {
                val scope = value as CompositionLocalScope
                // Reads three composition locals from the scope. An edge effect factory is built
                // only when an overscroll config is present; otherwise the result is null.
                val context = ComposeHelper.currentValue(scope, LocalContext) as Context
                val density = ComposeHelper.currentValue(scope, PlatformLocals.localDensity) as ScreenDensity
                val configuration = ComposeHelper.currentValue(scope, OverscrollLocals.localConfig) as OverscrollConfig?
                if (configuration != null) {
                    EdgeEffectFactory(context, density, configuration.color, configuration.padding)
                } else {
                    null
                }
            }
            12 -> {
                val receiver = value as SemanticsReceiver
                val role = SemanticsRole.preset
                // Writes the preset role into the receiver's semantics and returns Unit.
                SemanticsKeys.role.set(receiver, role)
                Unit
            }
            13 -> ScrollPosition(value as Int)
            14 -> {
                ElroRixGraphActivity.defaultType
                Unit
            }
            // Halves the given Float; for example, 10f becomes 5f.
            15 -> (value as Float) / 2f
            16 -> true
            17 -> Float.NaN
            18 -> true
            19 -> {
                val scope = value as CompositionLocalScope
                val context = ComposeHelper.currentValue(scope, LocalContext) as Context
                // Devices that report the leanback feature get the TV scroll behavior, and all
                // other devices get DownloadCallback.standard.
                if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)) {
                    DownloadCallback.standard
                } else {
                    TvScrollBehavior.standard
                }
            }
            20 -> true
            21 -> Unit
            // True for every pointer sample except those whose type is 2.
            22 -> !((value as PointerSample).type == 2)
            23 -> Unit
            // Marks the popup options as inclusive and returns Unit.
            24 -> {
                (value as PopUpOptions).inclusive = true
                Unit
            }
            // True for anything that is not a PlainAnnotation, null included.
            25 -> value !is PlainAnnotation
            // Formats a half-open range; for example, start 2 and end 5 give "[2, 5)".
            26 -> {
                val range = value as TextSpanRange
                "[${range.start}, ${range.end})"
            }
            // Expects a list of at least four saved entries, in the order of the LinkStyles
            // arguments. An entry that is false or null becomes a null style, and any other entry
            // is restored through the span style saver. A shorter list throws.
            27 -> {
                val list = value as List<*>
                val first = list[0]
                val restore = AnnotatedSaver.spanStyleSaver.restore as Function1<Any?, Any?>
                val top = if (first == false || first == null) null else restore.invoke(first) as SpanStyle
                val second = list[1]
                val middle = if (second == false || second == null) null else restore.invoke(second) as SpanStyle
                val third = list[2]
                val bottom = if (third == false || third == null) null else restore.invoke(third) as SpanStyle
                val fourth = list[3]
                val last = if (fourth == false || fourth == null) null else restore.invoke(fourth) as SpanStyle
                LinkStyles(top, middle, bottom, last)
            }
            // list[0] is the text and list[1] holds the saved annotations. Annotations stored as
            // false or null restore as null, while null text fails the !! check.
            28 -> {
                val list = value as List<*>
                val saved = list[1]
                val saver = AnnotatedSaver.annotationsSaver
                val annotations = if (saved == false || saved == null) null
                    else (saver.restore as Function1<Any?, Any?>).invoke(saved) as List<*>
                val text = list[0] as String?
                AnnotatedText(annotations, text!!)
            }
            else -> StyleValue(value as Int)
        }
    }
}
