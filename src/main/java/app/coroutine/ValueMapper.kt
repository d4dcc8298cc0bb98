/*
 * Single-argument function whose behaviour is chosen by kind. The kinds cover text-deletion
 * commands from a prepared selection, restoring scroller positions, adding style spans for links,
 * listing text-processing activities and building a JSON element descriptor. Others format
 * entries, notify observers, update animations and convert between values and animation vectors.
 * The argument is cast to the type each kind expects, so a wrong type throws.
 */
package app.coroutine

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.gestures.Orientation
import composecases.TextFieldPreparedSelection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import kotlin.math.roundToLong
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import serializationcases.JsonElement
import serializationcases.printQuoted

/** Shared single-argument function; [kind] selects the mapping applied to the argument. */
class ValueMapper(val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Kinds 0 to 3 return null when no boundary exists; otherwise the count is measured
            // from the selection end, e.g. end 10 and preceding index 9 delete one character
            // before the cursor.
            0 -> {
                val selection = value as TextFieldPreparedSelection
                selection.getPrecedingCharacterIndex()?.let { start ->
                    DeleteSurroundingTextCommand(selection.selection.end - start, 0)
                }
            }
            1 -> {
                val selection = value as TextFieldPreparedSelection
                // Deletion after the cursor: end 10 and next index 12 give
                // DeleteSurroundingTextCommand(0, 2).
                selection.getNextCharacterIndex()?.let { end ->
                    DeleteSurroundingTextCommand(0, end - selection.selection.end)
                }
            }
            2 -> {
                val selection = value as TextFieldPreparedSelection
                selection.getPreviousWordOffset()?.let { start ->
                    DeleteSurroundingTextCommand(selection.selection.end - start, 0)
                }
            }
            3 -> {
                val selection = value as TextFieldPreparedSelection
                selection.getNextWordOffset()?.let { end ->
                    DeleteSurroundingTextCommand(0, end - selection.selection.end)
                }
            }
            4 -> {
                // Restores a saved scroller position: [offset, isVertical]
                val restored = value as List<*>
                // For example [120f, true] restores a vertical scroller at offset 120.
                val orientation = if (restored[1] as Boolean) Orientation.Vertical else Orientation.Horizontal
                TextFieldScrollerPosition(orientation, restored[0] as Float)
            }
            5 -> {
                // A link with styles gets an extra span carrying its default style
                val range = value as AnnotatedString.Range<*>
                val item = range.item
                if (item is LinkAnnotation) {
                    val styles = item.styles
                    if (styles != null && (styles.style != null || styles.focusedStyle != null ||
                                styles.hoveredStyle != null || styles.pressedStyle != null)
                    ) {
                        // When only focused, hovered or pressed styles are set, the extra span
                        // carries an empty SpanStyle.
                        val style = styles.style ?: SpanStyle()
                        return listOf(range, AnnotatedString.Range(style, range.start, range.end))
                    }
                }
                // Links without any style, and non-link items, pass through as a one-element list.
                listOf(range)
            }
            6 -> {
                (value as b3.k).e(b3.u_2.z, Unit)
                Unit
            }
            7 -> {
                (value as g6.a0_2).a(0, f1.y3_2(19))
                Unit
            }
            8 -> {
                (value as g6.a0_2).a(0, f1.y3_2(19))
                Unit
            }
            9 -> {
                // Text-processing activities that this app is allowed to start
                val context = value as Context
                val activities: List<ResolveInfo> = context.packageManager.queryIntentActivities(
                    Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0
                )
                val result = ArrayList<ResolveInfo>(activities.size)
                for (index in activities.indices) {
                    val info = activities[index]
                    // Activities from this app's own package are kept without the export and
                    // permission checks.
                    if (context.packageName != info.activityInfo.packageName) {
                        val activityInfo = info.activityInfo
                        // Other apps' activities must be exported, and any permission they declare
                        // must be granted to this app.
                        if (!activityInfo.exported) {
                            continue
                        }
                        val permission = activityInfo.permission
                        if (permission != null && context.checkSelfPermission(permission) != 0) {
                            continue
                        }
                    }
                    result.add(info)
                }
                result
            }
            10 -> {
                // Elements are indexed in the order added, so JsonPrimitive is 0 and JsonArray is
                // 4.
                val builder = value as ClassSerialDescriptorBuilder
                builder.element("JsonPrimitive", ql.m_2(fj.c_2(16)))
                builder.element("JsonNull", ql.m_2(fj.c_2(17)))
                builder.element("JsonLiteral", ql.m_2(fj.c_2(18)))
                builder.element("JsonObject", ql.m_2(fj.c_2(19)))
                builder.element("JsonArray", ql.m_2(fj.c_2(20)))
                Unit
            }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val entry = value as Map.Entry<String, JsonElement>
                val key = entry.key
                val element = entry.value
                val builder = StringBuilder()
                // Produces the printQuoted form of the key, a colon, then the element's toString;
                // for example, key a with element 1 ends in :1.
                builder.printQuoted(key)
                builder.append(':').append(element).toString()
            }
            12 -> r1.d_2(value as Map<*, *>)
            // Identity: returns the argument unchanged.
            13 -> value
            14 -> {
                // Notify every global write observer
                synchronized(s1.l_2.c) {
                    @Suppress("UNCHECKED_CAST")
                    val observers = s1.l_2.i as List<(Any?) -> Unit>
                    for (index in observers.indices) {
                        observers[index](value)
                    }
                }
                Unit
            }
            15 -> {
                // Kinds 15 and 18 to 21 only check the argument's type and yield Unit.
                value as s1.j_2
                Unit
            }
            16 -> {
                val entry = value as wl.h_2
                id.b_2.k(entry.a)
            }
            // True only for a null argument.
            17 -> value == null
            18 -> {
                value as Long
                Unit
            }
            19 -> {
                value as List<*>
                Unit
            }
            20 -> {
                value as j3.i_2
                Unit
            }
            21 -> {
                value as z.i_2
                Unit
            }
            22 -> {
                val animation = value as z.x0_2
                // f is compared before and after the call, and nothing further happens when it is
                // unchanged.
                val previous = animation.f
                ((z.s1_2.b as Lazy<*>).value as s1.r).d(animation, z.s1_2.a, animation.i)
                val current = animation.f
                if (previous != current) {
                    val seek = animation.s
                    if (seek != null) {
                        // When s.a exceeds the new f, t() is called; otherwise the new f is stored
                        // in s.g.
                        if (seek.a > current) {
                            animation.t()
                        } else {
                            seek.g = current
                            if (seek.b == null) {
                                // Example: s.e.a(0) of 0.25 and f of 400 give h = round(0.75 ×
                                // 400) = 300.
                                seek.h = ((1.0 - seek.e.a(0)) * animation.f).roundToLong()
                            }
                        }
                    } else if (current != 0L) {
                        // Without s, w() is called only when f changed to a non-zero value.
                        animation.w()
                    }
                }
                Unit
            }
            23 -> {
                @Suppress("UNCHECKED_CAST")
                (value as () -> Unit).invoke()
                Unit
            }
            24 -> AnimationVector1D(value as Float)
            25 -> AnimationVector1D((value as Int).toFloat())
            // toInt truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
            26 -> (value as AnimationVector1D).value.toInt()
            27 -> AnimationVector1D((value as Dp).value)
            28 -> Dp((value as AnimationVector1D).value)
            else -> {
                // Every kind above 28, and any negative kind, lands here, mapping a DpOffset to a
                // vector of its x and y dp values.
                val offset = value as DpOffset
                AnimationVector2D(offset.x.value, offset.y.value)
            }
        }
    }
}
