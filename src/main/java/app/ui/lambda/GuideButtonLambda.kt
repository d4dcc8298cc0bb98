/*
 * Composable lambdas for the YouTube guide screen; each selects its body by variant and uses
 * position either as a string resource id or as a guide page index. Every branch casts p2 to the
 * composer and p3 to the change flags, ignores p1, and draws only when composer.N returns true,
 * otherwise calling Q. Variants 0, 1 and 3 draw a single resource string. Variant 2 draws a full
 * guide page with an image and a caption, and other variants draw padded size-14 text.
 */
package app.ui.lambda

import androidx.compose.foundation.layout.FillElement
import app.ui3.o8_2
import i1.o1_2
import p3.k
import jp.velberia.adblock.ui_elrorix.youtube.ElroRixYoutubeGuideActivity
import jp.velberia.adblock.R
import t2.a0_2
import app.ui.handlers.ComposeFunction3
import app.ui4.s2_2

class GuideButtonLambda(
    val position: Int,
    val variant: Int
) : ComposeFunction3 {

    // Guide page card for the given position
    @Suppress("UNUSED_PARAMETER")
    constructor(position: Int, activity: ElroRixYoutubeGuideActivity) : this(position, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Base modifier shared by the icon and text modifiers built in variants 2 and 4.
        val modifier = u1.p_2.a
        when (variant) {
            0 -> {
                val composer = p2 as i1.s_2
                val changed = p3 as Int
                // The second argument is false only when the 0x11 bits of changed equal 16:
                // changed = 16 gives false, while 17 or 0 gives true.
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    // Here position is passed as a string resource id, not as a page index.
                    o8_2.b(z2.f_2.b(position, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                } else {
                    composer.Q()
                }
            }
            // Same as variant 0; both render the string resource named by position.
            1 -> {
                val composer = p2 as i1.s_2
                val changed = p3 as Int
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    o8_2.b(z2.f_2.b(position, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                } else {
                    composer.Q()
                }
            }
            2 -> {
                val composer = p2 as i1.s_2
                val changed = p3 as Int
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    val arrangement = h0.i_2.e
                    val alignment = u1.c_2.s
                    val fillModifier: FillElement = androidx.compose.foundation.layout.c_2.c
                    // The measure policy combines arrangement h0.i_2.e with alignment u1.c_2.s for
                    // the node opened below.
                    val measurePolicy = h0.p_2.a(arrangement, alignment, composer, 54)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap: o1_2 = composer.l()
                    val materialized = u1.a_2.c(composer, fillModifier)
                    val factory: a0_2 = t2.i_2.b
                    // a0 opens the node that the p(true) at the end of this branch closes, so
                    // every path in between must stay balanced.
                    composer.a0()
                    // When S is true the node is created through factory; otherwise k0 is called.
                    // The same S flag later forces the key-hash write.
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.k0()
                    }
                    i1.b_2.w(composer, measurePolicy, t2.i_2.e)
                    i1.b_2.w(composer, localMap, t2.i_2.d)
                    val setCompositeKeyHash = t2.i_2.f
                    // The key hash is rewritten only if S is true or the value from K differs from
                    // compositeKeyHash.
                    if (composer.S || composer.K() != compositeKeyHash) {
                        sd.d_2.q(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    i1.b_2.w(composer, materialized, t2.i_2.c)
                    // Page 0 shows the YouTube icon and other pages show guide images; each arm is
                    // opened by W with its own key and closed by p(false).
                    if (position == 0) {
                        composer.W(792196015)
                        val painter = z2.d_2.a(R.drawable.youtube, composer)
                        val size = 80f
                        // The icon is fixed at 80 by 80, with the same size applied to both
                        // dimensions.
                        val iconModifier = androidx.compose.foundation.layout.c_2.d(
                            androidx.compose.foundation.layout.c_2.m(modifier, size), size
                        )
                        // The draw block is built once from h6.r(16) and stored through h0; later
                        // passes reuse it unless K returns the empty marker i1.n_2.a.
                        var drawBlock = composer.K()
                        if (drawBlock === i1.n_2.a) {
                            drawBlock = h6.r(16)
                            composer.h0(drawBlock)
                        }
                        com.bumptech.glide.c_2.a(
                            painter,
                            androidx.compose.ui.draw.a_2.a(iconModifier, drawBlock as (Any?) -> Unit),
                            null, null, 0.0f, null, composer, 48, 120
                        )
                        composer.p(false)
                    } else {
                        composer.W(792767159)
                        com.bumptech.glide.c_2.a(
                            z2.d_2.a(
                                when (position) {
                                    1 -> R.drawable.elrorix_youtube_guide_2
                                    2 -> R.drawable.elrorix_youtube_guide_3
                                    3 -> R.drawable.elrorix_youtube_guide_4
                                    else -> 0
                                },
                                composer
                            ),
                            null, null, null, 0.0f, null, composer, 48, 124
                        )
                        composer.p(false)
                    }
                    val text = z2.f_2.b(
                        when (position) {
                            0 -> R.string.elrorix_youtube_guide_1
                            1 -> R.string.elrorix_youtube_guide_2
                            2 -> R.string.elrorix_youtube_guide_3
                            3 -> R.string.elrorix_youtube_guide_4
                            else -> 0
                        },
                        composer
                    )
                    val color = kj.c_2.c.q
                    val fontSize = com.bumptech.glide.f_2.R(14)
                    o8_2.b(text, androidx.compose.foundation.layout.b_2.j(modifier, 16f), color, fontSize, null, 0L,
                        k(3), 0L, 0, false, 0, 0, null, composer, 24624, 0, 261096)
                    composer.p(true)
                } else {
                    composer.Q()
                }
            }
            3 -> {
                val composer = p2 as i1.s_2
                val changed = p3 as Int
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    // Same text as variants 0 and 1, but drawn through s2_2.b, which takes one
                    // more nullable argument before the composer.
                    s2_2.b(z2.f_2.b(position, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 131070)
                } else {
                    composer.Q()
                }
            }
            else -> {
                val composer = p2 as i1.s_2
                val changed = p3 as Int
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    val text = z2.f_2.b(position, composer)
                    val fontSize = com.bumptech.glide.f_2.R(14)
                    // The text uses the base modifier extended with 16f and 8f and a font size
                    // built from 14.
                    s2_2.b(text, androidx.compose.foundation.layout.b_2.k(modifier, 16f, 8f), 0L, fontSize, null, 0L,
                        null, 0L, 0, false, 0, 0, null, null, composer, 3120, 131060)
                } else {
                    composer.Q()
                }
            }
        }
        // Returns Unit on every path, so callers get no value.
        return Unit
    }
}
