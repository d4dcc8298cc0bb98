/*
 * Composable bodies for the guide activity, selected by variant and run with a Composer and the
 * changed flags. Variant 0 wraps a variant-5 instance in the app theme; variants 1 to 4 call one
 * activity composable each; any other variant builds the tappable guide text, draws the guide
 * screen and keeps three dialogs tied to activity state: progress, the link message while
 * linkState is non-empty, and the backup data error while expandedState is true. Dialog callbacks
 * are GuideActionLambda instances kept in the composer's remembered slots.
 */
package app.elrorix.guide

import android.text.TextUtils
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import app.ui.lambda.AdBlockDialogs
import jp.velberia.adblock.R
import ui.theme.AppColors
import jp.velberia.adblock.ui_elrorix.guide.ElroRixGuideActivity

class GuideContentLambda(
    val activity: ElroRixGuideActivity,
    val variant: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The middle argument is discarded; only activity and variant are kept.
     */
    constructor(activity: ElroRixGuideActivity, ignored: Int, variant: Int) : this(activity, variant)

    override operator fun invoke(composer: Composer, changed: Int) {
        val guideActivity = activity
        when (variant) {
            0 -> {
                // Work runs unless the low two bits of changed equal 2, e.g. changed = 6 gives 6
                // and 3 = 2, which lets the composer skip to the group end.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The theme content is the variant-5 instance passed with a fixed key through
                    // q1.d_2.e.
                    AppColors.Theme(
                        false,
                        q1.d_2.e(-712051367, GuideContentLambda(guideActivity, 5), composer),
                        composer,
                        54,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Variants 1 to 4 restart the activity's composables on recomposition
            1 -> {
                guideActivity.GuideScreen(i1.b_2.z(1), composer)
            }

            2 -> {
                guideActivity.GuideHeader(i1.b_2.z(1), composer)
            }

            3 -> {
                guideActivity.GuideButtons(i1.b_2.z(1), composer)
            }

            4 -> {
                guideActivity.GuidePages(i1.b_2.z(1), composer)
            }

            else -> {
                val linkState = guideActivity.linkState
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val scanIntent =
                        AnnotatedString.Builder().run {
                            val string = guideActivity.getString(R.string.guide_3_detail_4)
                            val text = guideActivity.getString(R.string.guide_3_detail_3, string)
                            // index is where the argument first occurs in the formatted text; a
                            // 4-character argument at index 10 gets the extra style and annotation
                            // on 10 until 14.
                            val index = text.indexOf(string)

                            append(text)
                            // The base style covers the whole text, and the second style layers
                            // the decoration on the argument span only.
                            addStyle(
                                style =
                                    SpanStyle(
                                        color = AppColors.colors.textColor,
                                        fontSize = com.bumptech.glide.f_2.R(14),
                                    ),
                                start = 0,
                                end = text.length,
                            )
                            addStyle(
                                style =
                                    SpanStyle(
                                        color = AppColors.colors.textColor,
                                        fontSize = com.bumptech.glide.f_2.R(14),
                                        textDecoration = p3.l_2.c,
                                    ),
                                start = index,
                                end = index + string.length,
                            )

                            val serialCodeIntent =
                                guideActivity.getString(R.string.guide_3_detail_5_elrorix)
                            // The tag is the argument string itself; GuideResultHandler variant 0
                            // queries by that same resource string at the tapped offset and copies
                            // this annotation's item into linkState.
                            addStringAnnotation(
                                tag = string,
                                annotation = serialCodeIntent,
                                start = index,
                                end = index + string.length,
                            )

                            toAnnotatedString()
                        }

                    // Rebuilt on every executed composition and stored on the activity before
                    // GuideScreen runs.
                    guideActivity.mAnnotatedLinkString = scanIntent
                    guideActivity.GuideScreen(0, composer)

                    AdBlockDialogs.ProgressDialog(guideActivity.progressState.value, composer, 0)

                    // Both values read the same state, so the dialog is shown exactly while
                    // linkState holds text.
                    val linkExists = !TextUtils.isEmpty(linkState.value)
                    val linkValue = linkState.value
                    val activityChanged = composer.changedInstance(guideActivity)
                    // Remembered slots are read in call order, so these three remember blocks must
                    // keep their order; a new callback is made only when the activity instance
                    // changed or the slot is still empty.
                    var onDismissLink = composer.rememberedValue()
                    if (activityChanged || onDismissLink === Composer.Empty) {
                        onDismissLink = GuideActionLambda(guideActivity, 3)
                        composer.updateRememberedValue(onDismissLink)
                    }
                    AdBlockDialogs.MessageDialog(
                        linkExists,
                        linkValue,
                        onDismissLink as Function0<Unit>,
                        composer,
                        0,
                    )

                    // The branches open replace groups with different keys so the composer can
                    // tell the dialog branch's slots apart; the single endReplaceGroup below
                    // closes whichever one was opened.
                    if (guideActivity.expandedState.value) {
                        composer.startReplaceGroup(122692369)
                        val dialogMessage = guideActivity.getString(R.string.backup_data_error)
                        val dialogButtonText = R.string.support_feedback_button
                        val errorChanged = composer.changedInstance(guideActivity)
                        var onDismissError = composer.rememberedValue()
                        if (errorChanged || onDismissError === Composer.Empty) {
                            onDismissError = GuideActionLambda(guideActivity, 4)
                            composer.updateRememberedValue(onDismissError)
                        }
                        val feedbackChanged = composer.changedInstance(guideActivity)
                        var onFeedback = composer.rememberedValue()
                        if (feedbackChanged || onFeedback === Composer.Empty) {
                            // Variant 5 of GuideActionLambda sends jsonError as an error report.
                            onFeedback = GuideActionLambda(guideActivity, 5)
                            composer.updateRememberedValue(onFeedback)
                        }
                        AdBlockDialogs.ActionDialog(
                            null,
                            dialogMessage,
                            dialogButtonText,
                            0,
                            onDismissError as Function0<Unit>,
                            onFeedback as Function0<Unit>,
                            composer,
                            0,
                            9,
                        )
                    } else {
                        composer.startReplaceGroup(116541225)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
