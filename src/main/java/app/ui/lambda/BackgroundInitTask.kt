/*
 * Runnable that does one of two jobs picked by variant, casting its six untyped constructor values
 * to the types that job expects. Variant 0 fills the main activity's source JSON from five
 * sources, but only when the stored source data is empty. Any other variant measures text inside a
 * newly taken snapshot, wrapped in a trace section. The caller must pass values in the positions
 * the chosen branch casts, or run throws ClassCastException.
 */
package app.ui.lambda

import ae.x_2
import android.os.Trace
import android.text.TextUtils
import app.spans.d0_2
import app.spans.m0_2
import jp.velberia.adblock.db.DaoManager
import jp.velberia.adblock.ui_elrorix.main.ElroRixMainActivity
import org.json.JSONArray

class BackgroundInitTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val variant: Int
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (variant) {
            0 -> {
                val firstSource = first as x_2
                val secondSource = second as x_2
                val thirdSource = third as x_2
                val fourthSource = fourth as x_2
                val fifthSource = fifth as x_2
                val activity = sixth as ElroRixMainActivity
                // TextUtils.isEmpty treats null and "" alike, so the array is built only when
                // nothing is stored; existing data leaves sourceDataJson untouched.
                if (TextUtils.isEmpty(DaoManager.instance.fetchSourceData(50000L))) {
                    val array = JSONArray()
                    // Elements keep the order first through fifth, one c() result each.
                    array.put(firstSource.c())
                    array.put(secondSource.c())
                    array.put(thirdSource.c())
                    array.put(fourthSource.c())
                    array.put(fifthSource.c())
                    activity.sourceDataJson.value = array.toString()
                }
            }
            else -> {
                val style = first as m0_2
                val layoutDirection = second as q3.n_2
                // A null placeholder list is accepted here and replaced by an empty list before
                // measuring.
                val placeholders = third as List<Any?>?
                val text = fourth as e3.g_2
                val density = fifth as q3.c_2
                val fontFamilyResolver = sixth as i3.d_2
                // endSection in the outer finally pairs with this call even when snapshot creation
                // or measurement throws.
                Trace.beginSection("BackgroundTextMeasurement")
                try {
                    val current = s1.l_2.k()
                    // Only an s1.b_2 can yield the snapshot; any other current value, or a null
                    // from C, throws with the message below.
                    val snapshot = (current as? s1.b_2)?.C(null, null)
                        ?: throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
                    try {
                        // The value from j is kept so the finally below hands it to s1.f_2.q
                        // before the snapshot is finished, whether measurement succeeds or throws.
                        val previous = snapshot.j()
                        try {
                            val resolvedStyle = d0_2.h(style, layoutDirection)
                            val items = placeholders ?: emptyList()
                            com.google.firebase.messaging.t_2(text, resolvedStyle, items, density, fontFamilyResolver).c()
                        } finally {
                            s1.f_2.q(previous)
                        }
                    } catch (e: Throwable) {
                        snapshot.c()
                        throw e
                    }
                    // Only on success does w().d() run, and it runs before the final c().
                    snapshot.w().d()
                    snapshot.c()
                } finally {
                    Trace.endSection()
                }
            }
        }
    }
}
