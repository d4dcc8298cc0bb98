/*
 * Supplies the composable parts of the serial reset screen through one lambda class. Each instance
 * draws the part chosen by its step index, and several parts create further instances to fill
 * their slots: themed content wraps the scaffold, the scaffold holds the top bar, and the top bar
 * holds the close button. The scaffold step also rebuilds the activity's annotated link text,
 * which SerialLinkClickHandler reads on clicks. The button steps keep their click callback in the
 * composer's remembered slot, and every step except STEP_SCREEN skips its body when the changed
 * flags allow.
 */
package app.serial

import app.elrorix.ui.DispatchLambda
import app.spans.AnnotatedText
import app.spans.MutableRange
import app.spans.Range
import app.spans.SpanStyle
import app.spans.StringAnnotation
import jp.velberia.adblock.R
import ui.theme.AppColors
import app.ui3.ButtonHost
import app.ui3.ComposeDefaults
import app.ui3.ScaffoldHost
import app.ui3.TextFieldHolder
import app.ui3.TopBarHost
import com.bumptech.glide.f_2
import composelambda.ComposableLambdaFactory
import composeruntime.ComposeFlags
import composeruntime.ComposeHelper
import composeruntime.ComposerImpl
import jp.velberia.adblock.ui_elrorix.serial.ElroRixSerialResetActivity
import textdecoration.TextDecorations
import textstyle.TextOverflowStyle

/**
 * Composable parts of the serial reset screen; [stepIndex] selects which part is drawn.
 */
class SerialScreenContent(
    private val activity: ElroRixSerialResetActivity,
    private val stepIndex: Int,
    marker: Byte
) : (ComposerImpl, Int) -> Unit {

    // This overload always draws the activity's screen content; the index is not used.
    constructor(activity: ElroRixSerialResetActivity, index: Int) : this(activity, STEP_SCREEN, 0)

    companion object {

        /** Button that hides the result and finishes with RESULT_OK. */
        const val STEP_RESULT_BUTTON = 0
        /** The activity's screen content. */
        const val STEP_SCREEN = 1
        /** Serial code text. */
        const val STEP_SERIAL_TEXT = 2
        /** Themed wrapper around the scaffold. */
        const val STEP_THEMED_CONTENT = 3
        /** Serial code text (same as [STEP_SERIAL_TEXT]). */
        const val STEP_SERIAL_CODE = 4
        /** Scaffold with top bar and body; also builds the linked confirmation text. */
        const val STEP_SCAFFOLD = 5
        /** Top app bar. */
        const val STEP_TOP_BAR = 6
        /** Button that closes the activity. */
        const val STEP_CLOSE_BUTTON = 7
    }

    /**
     * Each skippable step passes bit 0 of changed, plus whether the low two bits differ from 2, to
     * shouldExecute. When it declines, skipToGroupEnd is called so the group keeps its earlier
     * output.
     */
    override fun invoke(composer: ComposerImpl, changed: Int) {
        // EMPTY is compared by identity with rememberedValue to tell an unset slot from a stored
        // callback.
        val empty = ComposeHelper.EMPTY

        when (stepIndex) {
            STEP_RESULT_BUTTON -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // A new callback is created and stored only when the activity changed or the
                    // slot is unset, so later recompositions reuse the same instance.
                    val activityChanged = composer.changed(activity)
                    var finish = composer.rememberedValue()
                    if (activityChanged || finish === empty) {
                        finish = SerialActionCallback(activity, SerialActionCallback.ACTION_RETURN_SERIAL_RESULT)
                        composer.updateRememberedValue(finish)
                    }
                    ButtonHost.textButton(
                        finish as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        null,
                        SerialComposables.resultButtonContent,
                        composer,
                        805306368
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            STEP_SCREEN -> {
                // This step has no skip check. It passes fresh changed flags to the activity's own
                // screenContent.
                activity.screenContent(ComposeFlags.updateChangedFlags(1), composer)
            }
            STEP_SERIAL_TEXT -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same body as STEP_SERIAL_CODE: the shown text is the value from f_2.M, drawn
                    // in the scheme's primary color.
                    val serialCode = f_2.M(activity)
                    val fontSize18 = f_2.R(18)
                    val style = TextOverflowStyle.DEFAULT
                    val color = AppColors.scheme.primary
                    TextFieldHolder.text(
                        serialCode,
                        androidx.compose.foundation.layout.b_2.c(16),
                        color,
                        fontSize18,
                        style,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        1597488,
                        0,
                        262056
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            STEP_THEMED_CONTENT -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The scaffold step is passed as a remembered composable lambda, so the theme
                    // can call it as its content.
                    AppColors.theme(
                        true,
                        ComposableLambdaFactory.rememberComposableLambda(
                            -1083542591,
                            SerialScreenContent(activity, STEP_SCAFFOLD, 0),
                            composer
                        ),
                        composer,
                        54
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            STEP_SERIAL_CODE -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val serialCode = f_2.M(activity)
                    val fontSize18 = f_2.R(18)
                    val style = TextOverflowStyle.DEFAULT
                    val color = AppColors.scheme.primary
                    TextFieldHolder.text(
                        serialCode,
                        androidx.compose.foundation.layout.b_2.c(16),
                        color,
                        fontSize18,
                        style,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        1597488,
                        0,
                        262056
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            STEP_SCAFFOLD -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val builder = StringBuilder(16)
                    ArrayList<Any>()
                    val list = ArrayList<MutableRange>()
                    ArrayList<Any>()
                    // The hint string is formatted into the detail string, and the whole result
                    // becomes the annotated text.
                    val string = activity.getString(
                        R.string.serial_confirm_detail,
                        activity.getString(R.string.serial_confirm_hint)
                    )
                    builder.append(string)
                    val linkStyle = SpanStyle(
                        AppColors.scheme.primary, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                        TextDecorations.UNDERLINE, null, 61438
                    )
                    // The last three characters of the text carry the link style and its URL.
                    val styleStart = string.length - 3
                    val styleEnd = string.length
                    list.add(MutableRange(linkStyle, styleStart, styleEnd, ""))
                    // For a 40-character string, both ranges span 37 to 40, so the underline style
                    // and the URL annotation cover the same characters.
                    val urlStart = string.length - 3
                    val urlEnd = string.length
                    list.add(
                        MutableRange(
                            StringAnnotation("https://help.example/serial-reset"),
                            urlStart,
                            urlEnd,
                            "URL"
                        )
                    )
                    val text = builder.toString()
                    val ranges = ArrayList<Range>(list.size)
                    val size = list.size
                    // Each MutableRange is turned into a Range, given the length of the finished
                    // text.
                    for (index in 0 until size) {
                        ranges.add(list[index].toRange(builder.length))
                    }
                    // This is reassigned every time the step executes, so link clicks look up
                    // annotations in the most recently built text.
                    activity.mAnnotatedLinkString = AnnotatedText(text, ranges)
                    // The top bar slot is the STEP_TOP_BAR instance, and the body slot is a
                    // DispatchLambda for the activity. Both are remembered lambdas.
                    ScaffoldHost.scaffold(
                        null,
                        ComposableLambdaFactory.rememberComposableLambda(
                            -767614339,
                            SerialScreenContent(activity, STEP_TOP_BAR, 0),
                            composer
                        ),
                        null,
                        null,
                        null,
                        0,
                        0L,
                        0L,
                        null,
                        ComposableLambdaFactory.rememberComposableLambda(
                            -1635408046,
                            DispatchLambda(activity, 12),
                            composer
                        ),
                        composer,
                        805306416,
                        509
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            STEP_TOP_BAR -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The close button step fills the top bar's actions slot.
                    val title = SerialComposables.topBarTitle
                    val actions = ComposableLambdaFactory.rememberComposableLambda(
                        -1865669437,
                        SerialScreenContent(activity, STEP_CLOSE_BUTTON, 0),
                        composer
                    )
                    TopBarHost.topAppBar(
                        title,
                        null,
                        actions,
                        null,
                        0.0f,
                        null,
                        ComposeDefaults.topBarColors(AppColors.scheme.primary, composer),
                        composer,
                        390,
                        186
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // STEP_CLOSE_BUTTON and any unlisted index reach this branch, which draws a button
                // whose callback finishes the activity.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val activityChanged = composer.changed(activity)
                    var close = composer.rememberedValue()
                    if (activityChanged || close === empty) {
                        close = SerialActionCallback(activity, SerialActionCallback.ACTION_FINISH_UNSUPPORTED)
                        composer.updateRememberedValue(close)
                    }
                    ButtonHost.button(
                        1572864,
                        null,
                        null,
                        composer,
                        close as () -> Unit,
                        SerialComposables.closeButtonContent,
                        null,
                        false
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
