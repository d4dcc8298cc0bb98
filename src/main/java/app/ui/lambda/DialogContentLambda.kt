/*
 * Implements one two-argument function whose behaviour is picked by `kind`, with every branch
 * reading or writing the shared `state`; every call returns Unit. Kinds 0 and 2 take a `composer`
 * and an int of change bits: kind 0 passes state's String and a cached StateUpdateLambda to i8.a,
 * and kind 2 draws the tv_error icon tinted with the theme's error colour only when state holds
 * non-empty text. Kind 1 stores in state a value built from the overlap of two argument objects.
 * Any other kind treats the second argument as a lifecycle event and releases a Bitmap held in
 * state on ON_DESTROY.
 */
package app.ui.lambda

import androidx.compose.runtime.MutableState
import android.graphics.Bitmap
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import app.selection.StateUpdateLambda
import app.graphics.l0_2
import app.graphics.r0_2
import app.ui3.a3_2
import app.ui3.i8
import i1.s_2
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import palette.AppTheme
import app.support.DrawableIds

class DialogContentLambda(@JvmField val state: MutableState<Any?>, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(first: Any?, second: Any?): Any {
        when (kind) {
            0 -> {
                val composer = first as s_2
                val changed = second as Int
                // When the condition on the low bits of changed fails, composer.Q() is called
                // instead of emitting anything.
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val value = state.value as String?
                    val modifier = androidx.compose.foundation.layout.b_2.l(
                        androidx.compose.foundation.layout.c_2.c(u1.p_2.a, 1.0f), 0.0f, 16, 1
                    )
                    // The update lambda is built only when composer.K() returns the i1.n_2.a
                    // marker, and is then stored with h0, so later calls reuse the same
                    // StateUpdateLambda(state, 4).
                    var onChange = composer.K()
                    if (onChange == i1.n_2.a) {
                        onChange = StateUpdateLambda(state, 4)
                        composer.h0(onChange)
                    }
                    i8.a(
                        value, onChange as Function1<*, *>, modifier, false, null, AdBlockDialogs.inputContent, null,
                        null, null, true, 1, 0, null, null, composer, 1573296, 7987128
                    )
                } else {
                    composer.Q()
                }
            }

            1 -> {
                // fraction of the anchor's size at the centre of its overlap with the bounds
                val bounds = first as q3.l_2
                val anchor = second as q3.l_2
                a3_2.a
                val anchorLeft = anchor.a
                val anchorBottom = anchor.d
                val anchorRight = anchor.c
                val anchorTop = anchor.b
                val boundsRight = bounds.c
                val boundsTop = bounds.b
                val boundsBottom = bounds.d
                val boundsLeft = bounds.a
                val fractionX: Float
                // An anchor starting at or right of the bounds' right gives 0, and one lying
                // wholly left of the bounds' left gives 1. Otherwise the overlap's midpoint,
                // measured from anchorLeft, is divided by anchor.d(). For example, bounds 0 to 100
                // and anchor 50 to 150 with anchor.d() of 100 give (100 + 50) / 2 - 50 = 25, so
                // 0.25. A zero anchor.d() gives 0.
                if (anchorLeft < boundsRight) {
                    if (anchorRight <= boundsLeft) {
                        fractionX = 1.0f
                    } else if (anchor.d() != 0) {
                        val max = Math.max(boundsLeft, anchorLeft)
                        fractionX = ((Math.min(bounds.c, anchorRight) + max) / 2 - anchorLeft).toFloat() / anchor.d()
                    } else {
                        fractionX = 0.0f
                    }
                } else {
                    fractionX = 0.0f
                }
                var fractionY = 0.0f
                // The vertical fraction follows the same rules using top, bottom and anchor.b(),
                // staying 0 when anchor.b() is zero.
                if (anchorTop < boundsBottom) {
                    if (anchorBottom <= boundsTop) {
                        fractionY = 1.0f
                    } else if (anchor.b() != 0) {
                        val max = Math.max(boundsTop, anchorTop)
                        fractionY = ((Math.min(boundsBottom, anchorBottom) + max) / 2 - anchorTop).toFloat() / anchor.b()
                    }
                }
                val origin = l0_2.i(fractionX, fractionY)
                state.value = r0_2(origin)
            }

            2 -> {
                val composer = first as s_2
                val changed = second as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // TextUtils.isEmpty treats null and "" alike, so the icon appears only for
                    // text of at least one character. Both branches call W with their own key and
                    // then share the single p(false) call.
                    if (!TextUtils.isEmpty(state.value as CharSequence?)) {
                        composer.W(1091652050)
                        val icon = z2.d_2.a(DrawableIds.tv_error, composer)
                        val tint = AppTheme.instance.errorColor()
                        com.bumptech.glide.c_2.a(icon, null, null, null, 0.0f, b2.n_2(5, tint), composer, 48, 60)
                    } else {
                        composer.W(1085381370)
                    }
                    composer.p(false)
                } else {
                    composer.Q()
                }
            }

            else -> {
                val event = second as Lifecycle.Event
                // Other lifecycle events leave the bitmap alone. On ON_DESTROY it is recycled
                // unless already recycled, and state is cleared so nothing keeps a reference to
                // the recycled bitmap.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val bitmap = state.value as Bitmap?
                    if (bitmap != null && !bitmap.isRecycled) {
                        bitmap.recycle()
                    }
                    state.value = null
                }
            }
        }
        return Unit
    }
}
