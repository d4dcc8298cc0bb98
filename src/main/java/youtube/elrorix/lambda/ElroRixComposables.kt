/*
 * Packs several unrelated two-argument lambda bodies into one Function2, chosen by the kind given
 * at construction. Most branches cast p1 to a composer and p2 to an Int of change flags, then
 * either emit UI or call Q on the composer. The UI branches emit a player-option title, an n2_2
 * element in the content color, a box in the background color holding an n5_2 element, and a
 * serial-input label. Branch 5 reads orientation state, and branch 7 walks a packed hash table to
 * copy non-empty child maps into a saved-state map. Every branch except 5, 7 and the fallback
 * returns Unit.
 */
package youtube.elrorix.lambda

import android.text.TextUtils
import app.scroll.z1_2
import app.ui3.n2_2
import app.ui3.n5_2
import app.ui3.o8_2
import i1.s_2
import ui.theme.AppColors
import app.coroutine.m1_2
import app.theme.ThemeStyles
import jp.velberia.adblock.R
import app.ui4.s2_2

/**
 * kind never changes after construction, so each instance always runs the same branch; values 0 to
 * 7 select a body, and any other value returns p2 unchanged.
 */
class ElroRixComposables(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as s_2
                val changed = p2 as Int
                // Cases 1, 2, 3, 4 and 6 repeat this test: bit 0 of changed is passed as the first
                // argument, and the second is false only when the low two bits equal 2. For
                // example, changed 2 gives false and changed 3 gives true; when N returns false,
                // only Q runs.
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val title = z2.f_2.b(R.string.option_player, composer)
                    val fontWeight = i3.k.e
                    // The title comes from the option_player string and uses font weight i3.k.e
                    // and the palette's content color; the trailing numbers are passed through as
                    // given.
                    o8_2.b(
                        title, null, AppColors.palette.contentColor, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 1572864, 0, 262074
                    )
                } else {
                    composer.Q()
                }
                return Unit
            }

            1 -> {
                val composer = p1 as s_2
                val changed = p2 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    n2_2.b(rb.b_2.Q(), null, AppColors.palette.contentColor, composer, 48)
                } else {
                    composer.Q()
                }
                return Unit
            }

            2 -> {
                val composer = p1 as s_2
                val changed = p2 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    val alignment = u1.c_2.e
                    val backgroundColor = ThemeStyles.palette.backgroundColor()
                    // The same 8f value builds the box shape here and also pads the inner n5_2
                    // element, so changing it affects both.
                    val padding = 8f
                    val shape = o0.f_2.a(padding)
                    val modifier = u1.p_2.a
                    val boxModifier = androidx.compose.foundation.a_2.a(modifier, backgroundColor, shape)
                    val measurePolicy = h0.l_2.d(alignment, false)
                    // keyHash is read from composer.T before the node is set up and is compared
                    // with composer.K() below; sd.d_2.q runs only when composer.S is true or the
                    // two values differ.
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = u1.a_2.c(composer, boxModifier)
                    val factory = t2.i_2.b
                    // box node: create or reuse, then apply its properties
                    composer.a0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.k0()
                    }
                    // The three w calls attach measurePolicy, localMap and materialized with
                    // t2.i_2 members e, d and c, in that order, and the key-hash step falls
                    // between the second and third calls.
                    i1.b_2.w(composer, measurePolicy, t2.i_2.e)
                    i1.b_2.w(composer, localMap, t2.i_2.d)
                    val setKeyHash = t2.i_2.f
                    if (composer.S || composer.K() != keyHash) {
                        sd.d_2.q(keyHash, composer, keyHash, setKeyHash)
                    }
                    i1.b_2.w(composer, materialized, t2.i_2.c)
                    val indicatorColor = ThemeStyles.palette.indicatorColor()
                    n5_2.a(
                        androidx.compose.foundation.layout.b_2.j(modifier, padding), indicatorColor, 0f, 0L, 0, 0f,
                        composer, 6, 60
                    )
                    // p(true) runs after the inner n5_2 call, so that element is emitted between
                    // a0 and p(true).
                    composer.p(true)
                } else {
                    composer.Q()
                }
                return Unit
            }

            3 -> {
                val composer = p1 as s_2
                val changed = p2 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    if (!TextUtils.isEmpty("")) {
                        composer.W(-535013805)
                        s2_2.b("", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 131070)
                    } else {
                        composer.W(-536706963)
                    }
                    // Each branch passes its own constant to W, and both then reach this same
                    // p(false).
                    composer.p(false)
                } else {
                    composer.Q()
                }
                return Unit
            }

            4 -> {
                val composer = p1 as s_2
                val changed = p2 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    if (!TextUtils.isEmpty("")) {
                        composer.W(874998249)
                        s2_2.b("", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 131070)
                    } else {
                        composer.W(872605979)
                    }
                    composer.p(false)
                } else {
                    composer.Q()
                }
                return Unit
            }

            5 -> {
                val state = p2 as m1_2
                // p1 is ignored here; state.a.g() and a flag that is true only when state.f holds
                // z1_2.Vertical are passed to z_2.i, and its result is returned.
                return kotlin.collections.z_2.i(state.a.g(), state.f.value == z1_2.Vertical)
            }

            6 -> {
                val composer = p1 as s_2
                val changed = p2 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // The label text is the tv_serial_input_label string, drawn in the palette's
                    // label color.
                    s2_2.b(
                        z2.f_2.b(R.string.tv_serial_input_label, composer), null, ThemeStyles.palette.labelColor(),
                        0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 131066
                    )
                } else {
                    composer.Q()
                }
                return Unit
            }

            7 -> {
                // holder.a is changed in place and returned. holder.b stores metadata words, keys
                // and values in its a, b and c arrays, and an entry's key and value share one
                // index.
                val holder = p2 as r1.d_2
                val savedStates = holder.a
                val entries = holder.b
                val keys = entries.b
                val values = entries.c
                val metadata = entries.a
                // With fewer than two metadata words, lastGroup is negative, so the scan is
                // skipped and only the emptiness of savedStates decides the result.
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        // skips groups that hold no entries
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // The slot count is 8 for every group before the last, and 7 for the
                            // last. For group 1 with lastGroup 3, inv(-2) is 1 and ushr 31 gives
                            // 0, so the count is 8; for group 3, inv(0) is -1 and ushr 31 gives 1,
                            // so the count is 7.
                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // A slot holds an entry only when its low byte is below 128, for
                                // example 0x05 but not 0x80; the shift at the end of the loop
                                // moves the next slot's byte into place.
                                if ((slots and 0xffL) < 128L) {
                                    // Each group covers 8 indices, so group 2, slot 3 maps to
                                    // index 19.
                                    val index = (group shl 3) + slot
                                    val key = keys[index]
                                    val childMap = (values[index] as r1.f_2).b()
                                    // A key whose child map is empty is removed rather than
                                    // stored, so no empty entries are kept.
                                    if (childMap.isEmpty()) {
                                        savedStates.remove(key)
                                    } else {
                                        savedStates[key] = childMap
                                    }
                                }
                                slots = slots shr 8
                            }
                            // Only the last group has fewer than 8 slots, so a short count ends
                            // the scan after it.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
                // An empty result is returned as null rather than as an empty map.
                return if (savedStates.isEmpty()) null else savedStates
            }

            else -> return p2
        }
    }
}
