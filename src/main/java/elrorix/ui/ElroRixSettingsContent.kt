/*
 * Draws one piece of the ElroRix update setting screen, chosen by an integer kind. Larger pieces
 * are built by constructing and invoking further instances of this class with other kinds. Kind 0
 * applies the app theme and hands off to kind 1, which lays out a scaffold whose top bar is kind 2
 * and whose body comes from ScaffoldBody; kind 2's navigation icon is in turn kind 3. Kinds 4 to 6
 * are not reached from that chain here: they are two text buttons and a period choice list. Every
 * piece reads from and acts on the same activity that is passed in.
 */
package elrorix.ui

import elrorix.screen.ScaffoldBody
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import jp.velberia.adblock.R
import jp.velberia.adblock.ui_elrorix.setting.ElroRixUpdateSettingActivity
import ui.theme.AppColors
import app.theme.ThemeStyles

/** Parts of the ElroRix update setting screen; [kind] picks which part is drawn. */
class ElroRixSettingsContent(
    private val activity: ElroRixUpdateSettingActivity,
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") marker: Byte,
) {

    // Always draws the activity's whole setting screen, whatever number is passed.
    constructor(activity: ElroRixUpdateSettingActivity, @Suppress("UNUSED_PARAMETER") unused: Int) : this(activity, 7, 0)

    /**
     * Each nested piece is a fresh instance rather than this one, and kind is a private val, so
     * what an instance draws is fixed when it is constructed.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        when (kind) {
            // Wraps kind 1 in AppTheme, so the scaffold and every piece drawn below it are
            // composed inside that theme.
            0 -> ThemeStyles.AppTheme(true) {
                ElroRixSettingsContent(activity, 1, 0)()
            }

            // The padding that Scaffold supplies is handed to the body, so the content is placed
            // clear of the top bar.
            1 -> Scaffold(
                topBar = { ElroRixSettingsContent(activity, 2, 0)() },
                content = { padding -> ScaffoldBody(activity, 14)(padding) },
            )

            2 -> TopAppBar(
                title = ElroRixSettingComposables.topBarTitle,
                navigationIcon = { ElroRixSettingsContent(activity, 3, 0)() },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = AppColors.topBar),
            )

            // remember keyed on activity keeps the same click handler object across recompositions
            // and builds a new one only when a different activity is passed. ElroRixClickAction
            // gets 1 for the navigation icon, 3 for the confirm button and 2 for the dismiss
            // button.
            3 -> IconButton(
                onClick = remember(activity) { ElroRixClickAction(activity, 1) },
                content = ElroRixSettingComposables.navigationIcon,
            )

            4 -> TextButton(
                onClick = remember(activity) { ElroRixClickAction(activity, 3) },
                content = ElroRixSettingComposables.confirmButtonLabel,
            )

            5 -> TextButton(
                onClick = remember(activity) { ElroRixClickAction(activity, 2) },
                content = ElroRixSettingComposables.dismissButtonLabel,
            )

            // Period choice: description followed by one radio row per period label.
            6 -> Column(modifier = com.bumptech.glide.c_2.I(Modifier)) {
                Text(
                    text = stringResource(R.string.settings_period_dialog_detail_elrorix),
                    color = AppColors.textSecondary,
                )
                // Adds one row per entry of mStrings, so an empty list shows only the description.
                // A row counts as selected when periodIndex holds its position; for example, with
                // periodIndex 2, only the third row's radio button is on.
                activity.mStrings.forEachIndexed { i, label ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Both the radio button and the label react to taps through
                        // ElroRixItemAction with the row's index, with a last argument of 0 for
                        // the radio button and 1 for the label. Because remember is keyed on the
                        // index too, each row keeps its own handler.
                        RadioButton(
                            selected = activity.periodIndex.intValue == i,
                            onClick = remember(activity, i) { ElroRixItemAction(activity, i, 0) },
                        )
                        Text(
                            label,
                            modifier = Modifier.clickable(onClick = remember(activity, i) { ElroRixItemAction(activity, i, 1) }),
                            fontSize = 14.sp,
                        )
                    }
                }
            }

            else -> activity.SettingScreen()
        }
    }
}
