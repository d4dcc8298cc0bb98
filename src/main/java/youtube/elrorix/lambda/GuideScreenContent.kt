/*
 * Builds the YouTube guide screen as composable content, with kind choosing which part is drawn.
 * Kind 0 wraps kind 2 in AppColors.theme. Kind 2 builds the linked guide text, stores it on the
 * activity and passes kind 3 and a ListContentBuilderAction to d6_2.a. Kind 3, or any other
 * unmatched value, draws the top bar with ButtonSpec.title and a kind 1 navigation icon. Kind 1
 * draws that icon bound to a remembered ActivityAction. Every new instance shares the same
 * activity, and each kind calls Q instead of drawing when N returns false.
 */
package youtube.elrorix.lambda

import app.ui3.a9_2
import app.ui3.d6_2
import app.ui3.t_2
import app.ui3.v_2
import i1.s_2
import jp.velberia.adblock.ui_elrorix.youtube.ElroRixYoutubeGuideActivity
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import jp.velberia.adblock.R
import shared.ActivityAction
import shared.ListContentBuilderAction
import ui.theme.AppColors

class GuideScreenContent(
    val kind: Int,
    val activity: ElroRixYoutubeGuideActivity,
) : Function2<s_2, Int, Unit> {
    override fun invoke(composer: s_2, i: Int) {
        when (kind) {
            0 -> if (composer.N(i and 1, i and 3 != 2)) {
                AppColors.theme(true, q1.d_2.e(22924940, GuideScreenContent(2, activity), composer), composer, 54)
            } else {
                composer.Q()
            }

            1 -> if (composer.N(i and 1, i and 3 != 2)) {
                val changed = composer.h(activity)
                // K returns the stored action. A new one is stored through h0 when h reports a
                // change or when K gives i1.n_2.a, meaning nothing has been stored yet.
                var onBack = composer.K()
                // Remember the back action until the activity instance changes
                if (changed || onBack == i1.n_2.a) {
                    onBack = ActivityAction(activity, 26)
                    composer.h0(onBack)
                }
                v_2.e(1572864, null, null, composer, onBack as Function0<Unit>, ButtonSpec.navigationIcon, null, false)
            } else {
                composer.Q()
            }

            2 -> if (composer.N(i and 1, i and 3 != 2)) {
                val builder = StringBuilder(16)
                val strings = ArrayList<Any?>()
                // The detail string embeds the hint through its format argument, so the hint must
                // appear in it. If a translation drops it, indexOf gives -1 and both ranges below
                // start at -1.
                val string = activity.getString(R.string.serial_confirm_hint)
                val string2 =
                    activity.getString(R.string.elrorix_youtube_guide_1_detail, string)
                val indexOf = string2.indexOf(string)
                builder.append(string2)
                val linkStyle = e3.e0_2(
                    AppColors.palette.linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                    p3.l_2.c, null, 61438
                )
                // Two entries cover the same span: one applies linkColor and underline-style
                // settings from p3.l_2.c, the other tags it with the URL annotation. Example: a
                // hint of length 6 found at index 10 gives both entries the span 10 to 16.
                strings.add(e3.c_2(linkStyle, indexOf, string.length + indexOf, ""))
                strings.add(
                    e3.c_2(
                        e3.g0_2("https://m.youtube.com"),
                        indexOf, string.length + indexOf, "URL"
                    )
                )
                val text = builder.toString()
                // Each collected entry is finished against the final text length before the
                // annotated text is built from text and these ranges.
                val ranges = ArrayList<Any?>(strings.size)
                val size = strings.size
                for (index in 0 until size) {
                    ranges.add((strings[index] as e3.c_2).a(builder.length))
                }
                // Kept on the activity, since invoke returns nothing and the text is built only in
                // this branch.
                activity.guideText = e3.g_2(text, ranges)
                d6_2.a(
                    null, q1.d_2.e(1568134736, GuideScreenContent(3, activity), composer), null, null, null, 0, 0L, 0L,
                    null, q1.d_2.e(533964123, ListContentBuilderAction(activity, 17), composer), composer, 805306416, 509
                )
            } else {
                composer.Q()
            }

            else -> if (composer.N(i and 1, i and 3 != 2)) {
                val title = ButtonSpec.title
                val navigationIcon = q1.d_2.e(-120363446, GuideScreenContent(1, activity), composer)
                t_2.b(
                    title,
                    null,
                    navigationIcon,
                    null,
                    0.0f,
                    null,
                    a9_2.a(AppColors.palette.topBarColor, composer),
                    composer,
                    390,
                    186
                )
            } else {
                composer.Q()
            }
        }
    }
}
