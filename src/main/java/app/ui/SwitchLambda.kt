/*
 * Packs many small two-argument behaviours into one class, chosen by `kind`. Kind 0 reads
 * `valueState.value` from an AnimationLaunchEffect. Kinds 1–6 take a composer s_2 and an Int of
 * change flags, and either pass AppIcons.defaultIcon() to n2_2.b, pass a string resource to o8_2.b
 * or build a box node, or call `composer.Q()`. The remaining kinds turn p2 into a list or a single
 * value, passing nested fields to b0_2.a together with a b0_2 or d0_2 member and the scope in p1.
 * Kinds 17 and 18 return false for an unspecified value.
 */
package app.ui

import jp.velberia.adblock.R
import app.compose.ComposeOutlines
import app.icons.AppIcons
import ui.theme.AppColors

import app.graphics.n0_2
import app.graphics.u_2

import app.spans.b0_2
import app.spans.d0_2
import app.spans.e0_2
import app.spans.g0_2
import app.spans.k0_2
import app.spans.l0_2
import app.spans.o0_2

import app.ui3.n2_2
import app.ui3.n5_2
import app.ui3.o8_2

import i1.s_2

import androidx.compose.ui.unit.sp

/**
 * `kind` is fixed at construction; any kind above 28 falls to the last branch, which needs p2 to
 * be an e3.u_2 or throws ClassCastException.
 */
class SwitchLambda(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
	override fun invoke(p1: Any?, p2: Any?): Any? =
		when (kind) {
			0 -> (p2 as AnimationLaunchEffect).valueState.value
			
			1 -> {
				val composer = p1 as s_2
				val changed = p2 as Int
				// For changed = 2, N gets (0, false), and for changed = 3 it gets (1, true); when
				// N returns false the body is skipped and Q runs.
				if (composer.N(changed and 1, (changed and 3) != 2)) {
					n2_2.b(AppIcons.defaultIcon(), null, AppColors.scheme.contentColor, composer, 48)
				} else {
					composer.Q()
				}
				Unit
			}
			
			2 -> {
				val composer = p1 as s_2
				val changed = p2 as Int
				if (composer.N(changed and 1, (changed and 3) != 2)) {
					val text = z2.f_2.b(R.string.debug_menu, composer)
					val weight = i3.k.e
					o8_2.b(
						text, null, AppColors.scheme.contentColor, 0L, weight, 0L, null, 0L, 0, false, 0, 0, null,
						composer, 1572864, 0, 262074,
					)
				} else {
					composer.Q()
				}
				Unit
			}
			
			// Same body as kind 1.
			3 -> {
				val composer = p1 as s_2
				val changed = p2 as Int
				if (composer.N(changed and 1, (changed and 3) != 2)) {
					n2_2.b(AppIcons.defaultIcon(), null, AppColors.scheme.contentColor, composer, 48)
				} else {
					composer.Q()
				}
				Unit
			}
			
			4 -> {
				val composer = p1 as s_2
				val changed = p2 as Int
				if (composer.N(changed and 1, (changed and 3) != 2)) {
					val alignment = u1.c_2.e
					val containerColor = AppColors.scheme.containerColor
					val spacing = 8f
					val shape = o0.f_2.a(spacing)
					val modifier = u1.p_2.a
					// The 8f spacing sets both the shape passed here with containerColor and the
					// value passed with modifier to b_2.j for the child below.
					val background = androidx.compose.foundation.a_2.a(modifier, containerColor, shape)
					val measurePolicy = h0.l_2.d(alignment, false)
					val keyHash = composer.T.hashCode()
					val localMap = composer.l()
					val materialized = u1.a_2.c(composer, background)
					val factory = t2.i_2.b
					// Emits the box node: created while inserting, reused otherwise.
					composer.a0()
					if (composer.S) {
						composer.k(factory)
					} else {
						composer.k0()
					}
					i1.b_2.w(composer, measurePolicy, t2.i_2.e)
					i1.b_2.w(composer, localMap, t2.i_2.d)
					val setKeyHash = t2.i_2.f
					// The key hash is written while inserting or when the value from K() differs,
					// so an unchanged hash is not written again.
					if (composer.S || composer.K() != keyHash) {
						ComposeOutlines.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
					}
					i1.b_2.w(composer, materialized, t2.i_2.c)
					n5_2.a(
						androidx.compose.foundation.layout.b_2.j(modifier, spacing), 0L, 0f, 0L, 0, 0f,
						composer, 6, 62,
					)
					// Called after the child, so n5_2.a is emitted between a0 and this call.
					composer.p(true)
				} else {
					composer.Q()
				}
				Unit
			}
			
			5 -> {
				val composer = p1 as s_2
				val changed = p2 as Int
				if (composer.N(changed and 1, (changed and 3) != 2)) {
					// Differs from kind 6 only in the 16.sp fourth argument and the trailing Int
					// flags.
					o8_2.b(
						z2.f_2.b(R.string.support_feedback_title_elrorix, composer), null, 0L,
						16.sp, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0,
						262126,
					)
				} else {
					composer.Q()
				}
				Unit
			}
			
			6 -> {
				val composer = p1 as s_2
				val changed = p2 as Int
				if (composer.N(changed and 1, (changed and 3) != 2)) {
					o8_2.b(
						z2.f_2.b(R.string.browser_download_new_file_name, composer), null, 0L, 0L, null, 0L, null,
						0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
					)
				} else {
					composer.Q()
				}
				Unit
			}
			
			7 -> {
				val scope = p1 as r1.b_2
				val value = p2 as e3.g_2
				// value.b comes first, and value.a second after passing through b0_2.a.
				listOf(
					value.b,
					b0_2.a(value.a, b0_2.a, scope),
				)
			}
			
			8 -> (p2 as p3.l_2).a
			
			9 -> {
				val value = p2 as p3.p_2
				listOf(
					value.a,
					value.b,
				)
			}
			
			10 -> {
				val scope = p1 as r1.b_2
				val value = p2 as p3.q_2
				val unitSaver = b0_2.q
				listOf(
					b0_2.a(q3.p_2(value.a), unitSaver, scope),
					b0_2.a(q3.p_2(value.b), unitSaver, scope),
				)
			}
			
			11 -> (p2 as i3.k).a
			
			12 -> {
				val scope = p1 as r1.b_2
				val value = p2 as e3.l_2
				listOf(
					value.a,
					b0_2.a(value.b, b0_2.i, scope),
				)
			}
			
			13 -> (p2 as p3.a_2).a
			
			14 -> {
				val scope = p1 as r1.b_2
				val items = p2 as List<*>
				// Each element must be an e3.e_2; an empty list gives an empty result.
				val saved = ArrayList<Any?>(items.size)
				for (index in 0 until items.size) {
					saved.add(b0_2.a(items[index] as e3.e_2, b0_2.b, scope))
				}
				saved
			}
			
			15 -> {
				// For range.a = 0x0000000500000009 the list is [5, 9].
				val range = p2 as l0_2
				// The packed value holds the start in the high and the end in the low 32 bits.
				listOf(
					(range.a shr 32).toInt(),
					(0xffffffffL and range.a).toInt(),
				)
			}
			
			16 -> {
				val scope = p1 as r1.b_2
				val shadow = p2 as n0_2
				listOf(
					b0_2.a(u_2(shadow.a), b0_2.p, scope),
					b0_2.a(a2.b_2(shadow.b), b0_2.r, scope),
					shadow.c,
				)
			}
			
			17 -> {
				// When the unspecified check fails, the list holds q3.p_2.c and q3.q_2 of
				// q3.p_2.b, both taken from field a.
				val value = p2 as q3.p_2?
				// An unspecified value is saved as false.
				if (value != null && q3.p_2.a(value.a, q3.p_2.c)) {
					false
				} else {
					listOf(
						q3.p_2.c(value!!.a),
						q3.q_2(q3.p_2.b(value.a)),
					)
				}
			}
			
			18 -> {
				// When the offset is not unspecified, each 32-bit half of a is read back as a
				// Float: a = 0x3F80000040000000 gives [1.0, 2.0].
				val offset = p2 as a2.b_2?
				// An unspecified offset is saved as false.
				if (offset != null && a2.b_2.b(offset.a, 9205357640488583168L)) {
					false
				} else {
					listOf(
						Float.fromBits((offset!!.a shr 32).toInt()),
						Float.fromBits((0xffffffffL and offset.a).toInt()),
					)
				}
			}
			
			19 -> {
				val scope = p1 as r1.b_2
				val locales = (p2 as l3.b_2).a
				val saved = ArrayList<Any?>(locales.size)
				for (index in 0 until locales.size) {
					saved.add(b0_2.a(locales[index] as l3.a_2, b0_2.t, scope))
				}
				saved
			}
			
			20 -> (p2 as l3.a_2).a.toLanguageTag()
			
			21 -> {
				val value = p2 as p3.i_2
				// The third element is a new p3.g_2() that does not depend on value.
				listOf(
					p3.f_2(value.a),
					p3.h_2(value.b),
					p3.g_2(),
				)
			}
			
			22 -> {
				val scope = p1 as r1.b_2
				val range = p2 as e3.e_2
				val item = range.a
				// The checks run in order, so an item matching several types takes the first
				// match; any other item throws UnsupportedOperationException.
				val type = when (item) {
					is e3.s_2 -> e3.i_2.Paragraph
					is e0_2 -> e3.i_2.Span
					is o0_2 -> e3.i_2.VerbatimTts
					is e3.n0_2 -> e3.i_2.Url
					is e3.l_2 -> e3.i_2.Link
					is e3.k -> e3.i_2.Clickable
					is g0_2 -> e3.i_2.String
					else -> throw UnsupportedOperationException()
				}
				val saved = when (type) {
					e3.i_2.Paragraph -> b0_2.a(item as e3.s_2, b0_2.g, scope)
					e3.i_2.Span -> b0_2.a(item as e0_2, b0_2.h, scope)
					e3.i_2.VerbatimTts -> b0_2.a(item as o0_2, b0_2.c, scope)
					e3.i_2.Url -> b0_2.a(item as e3.n0_2, b0_2.d, scope)
					e3.i_2.Link -> b0_2.a(item as e3.l_2, b0_2.e, scope)
					e3.i_2.Clickable -> b0_2.a(item as e3.k, b0_2.f, scope)
					// String items keep their field a unchanged, without going through b0_2.a.
					e3.i_2.String -> (item as g0_2).a
				}
				// Five entries: the tag, the converted item, then range.b, range.c and range.d.
				listOf(
					type,
					saved,
					range.b,
					range.c,
					range.d,
				)
			}
			
			23 -> {
				val scope = p1 as r1.b_2
				val value = p2 as e3.k
				listOf(
					value.a,
					b0_2.a(value.b, b0_2.i, scope),
				)
			}
			
			24 -> (p2 as o0_2).a
			
			25 -> (p2 as e3.n0_2).a
			
			26 -> {
				val scope = p1 as r1.b_2
				// Nine entries: a, b and h are wrapped directly in p3 types, and the rest go
				// through b0_2.a.
				val style = p2 as e3.s_2
				listOf(
					p3.k(style.a),
					p3.m_2(style.b),
					b0_2.a(q3.p_2(style.c), b0_2.q, scope),
					b0_2.a(style.d, b0_2.l, scope),
					b0_2.a(style.e, d0_2.a, scope),
					b0_2.a(style.f, b0_2.u, scope),
					b0_2.a(p3.e_2(style.g), d0_2.b, scope),
					p3.d_2(style.h),
					b0_2.a(style.i, d0_2.c, scope),
				)
			}
			
			27 -> {
				val scope = p1 as r1.b_2
				val style = p2 as e0_2
				val colorSaver = b0_2.p
				val unitSaver = b0_2.q
				// Fourteen entries in field order a to n, except the sixth, which is always -1;
				// style.f is not read.
				listOf(
					b0_2.a(u_2(style.a.b()), colorSaver, scope),
					b0_2.a(q3.p_2(style.b), unitSaver, scope),
					b0_2.a(style.c, b0_2.m, scope),
					style.d,
					style.e,
					-1,
					style.g,
					b0_2.a(q3.p_2(style.h), unitSaver, scope),
					b0_2.a(style.i, b0_2.n, scope),
					b0_2.a(style.j, b0_2.k, scope),
					b0_2.a(style.k, b0_2.s, scope),
					b0_2.a(u_2(style.l), colorSaver, scope),
					b0_2.a(style.m, b0_2.j, scope),
					b0_2.a(style.n, b0_2.o, scope),
				)
			}
			
			28 -> {
				val scope = p1 as r1.b_2
				val styles = p2 as k0_2
				// All four fields use b0_2.h, the same object that kind 22 uses for Span items.
				val spanSaver = b0_2.h
				listOf(
					b0_2.a(styles.a, spanSaver, scope),
					b0_2.a(styles.b, spanSaver, scope),
					b0_2.a(styles.c, spanSaver, scope),
					b0_2.a(styles.d, spanSaver, scope),
				)
			}
			
			else -> listOf(
				(p2 as e3.u_2).a,
				e3.j_2(),
			)
		}
}
