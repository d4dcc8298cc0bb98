/*
 * Shows the filter settings screen: a switch saved under white_switch in the private preferences
 * file block_sp, followed by three tappable rows. Row 0 opens the white-list screen, row 2 opens
 * the black-list screen and row 1 runs ActivityClickAction. onCreate wraps renderContent in a
 * Scaffold with a top bar whose back click finishes the screen. While enabledState is true it also
 * draws a choice dialog, whose picks go to sendFeedback and on to SupportActivity.sendFeedback.
 * The switch reads and writes the preferences file directly and keeps no copy in the activity.
 */
package jp.velberia.adblock.ui_elrorix.filter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.velberia.adblock.R
import app.selection.ActivityClickAction
import app.ui.lambda.AdBlockDialogs
import jp.velberia.adblock.ui.support.SupportActivity
import jp.velberia.adblock.ui_elrorix.browser.AppTopBar
import ui.theme.AppColors

class ElroRixFilterActivity : ComponentActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Read inside onCreate's content, so setting it to true recomposes and shows the choice
     * dialog, and the dialog's dismiss callback sets it back to false. It is public, so code that
     * holds the activity can set it.
     */
    val enabledState = mutableStateOf(false)

    /** Filter switch followed by the three list entries. */
    @Composable
    fun renderContent(innerPadding: PaddingValues) {
        // verticalScroll lets the switch row and the three entries scroll on short screens. The
        // Scaffold's innerPadding keeps the first row from sitting under the top bar.
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .background(AppColors.background)
                .verticalScroll(rememberScrollState())
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.filter_switch),
                    modifier = Modifier.weight(1f),
                    color = AppColors.onBackground,
                    fontSize = 16.sp
                )
                // The switch state is persisted in the "block_sp" preferences
                val switchState = remember {
                    // Without a key, remember reads the preferences once, when the row first
                    // composes, and not on every recomposition. The value is false until
                    // white_switch has been written.
                    mutableStateOf(getSharedPreferences("block_sp", Context.MODE_PRIVATE).getBoolean("white_switch", false))
                }
                // The screen state changes first so the thumb moves at once. apply then updates
                // the in-memory preferences and writes to disk in the background, so the next read
                // of block_sp sees the new value.
                Switch(
                    checked = switchState.value,
                    onCheckedChange = {
                        switchState.value = it
                        val sp = getSharedPreferences("block_sp", Context.MODE_PRIVATE)
                        sp.edit().putBoolean("white_switch", it).apply()
                    },
                    colors = SwitchDefaults.colors(checkedTrackColor = AppColors.primary)
                )
            }
            HorizontalDivider(color = AppColors.divider)

            // The same index picks the title, the detail text and the tap action. Adding or
            // reordering a row therefore means changing both when blocks and the click branches
            // together.
            repeat(3) { index ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Index 0 opens the white list and index 2 the black list (as
                            // ActivityClickAction 2). Row 1 still shows the arrow and the ripple.
                            if (index == 0) {
                                startActivity(Intent(this@ElroRixFilterActivity, ElroRixWhiteListActivity::class.java))
                            }
                            if (index == 2) {
                                startActivity(Intent(this@ElroRixFilterActivity, ElroRixBlackListActivity::class.java))
                            }
                            // Row 1 asks for the feedback choice (ActivityClickAction 2 sets enabledState).
                            if (index == 1) {
                                // This is the only row that starts no activity of its own. The
                                // action gets the row index, the constant 2 and this activity.
                                ActivityClickAction(index, 2, this@ElroRixFilterActivity).invoke()
                            }
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        modifier = Modifier
                            .padding(16.dp)
                            .weight(1f)
                    ) {
                        Text(
                            text = stringResource(
                                when (index) {
                                    0 -> R.string.filter_white_list
                                    1 -> R.string.filter_white_list_mail
                                    2 -> R.string.filter_black_list
                                    else -> 0
                                }
                            ),
                            color = AppColors.onBackground,
                            fontSize = 16.sp
                        )
                        Text(
                            text = stringResource(
                                when (index) {
                                    0 -> R.string.filter_white_list_detail
                                    1 -> R.string.filter_white_list_mail_detail
                                    2 -> R.string.filter_black_list_detail
                                    else -> 0
                                }
                            ),
                            color = AppColors.onBackground,
                            fontSize = 12.sp,
                            lineHeight = 13.sp
                        )
                    }
                    // The same arrow is drawn on every row, tinted to the text color. Its
                    // contentDescription is null, so accessibility services skip it as decoration.
                    Image(
                        painter = painterResource(R.drawable.elrorix_arrow),
                        contentDescription = null,
                        modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
                        colorFilter = ColorFilter.tint(AppColors.onBackground)
                    )
                }
                HorizontalDivider(color = AppColors.divider)
            }
        }
    }

    /**
     * Sends the chosen feedback kind (0 to 4) as the support screen does: uploaded with the device
     * details when [checked], mailed otherwise; the kind's text is the message.
     */
    fun sendFeedback(index: Int, checked: Boolean) {
        // Example: index 2 picks support_feedback_3. Every index outside 0 to 3, including 4,
        // falls through to support_feedback_5.
        val reason = when (index) {
            0 -> R.string.support_feedback_1
            1 -> R.string.support_feedback_2
            2 -> R.string.support_feedback_3
            3 -> R.string.support_feedback_4
            else -> R.string.support_feedback_5
        }
        // getString resolves the message here, so the text passed on is in the current locale.
        // index and checked are passed through unchanged.
        SupportActivity.sendFeedback(this, index, checked, getString(reason))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Back only calls finish. Nothing is left to save, because the switch already wrote
            // its value when it was toggled.
            Scaffold(topBar = { AppTopBar(stringResource(R.string.option_bypass), onBackClick = { finish() }) }) { innerPadding ->
                renderContent(innerPadding)
                // The feedback choice, kind 4 ("A site should be on the white list") checked first.
                if (enabledState.value) {
                    // The dialog is drawn after renderContent in the same Scaffold content, so it
                    // sits above the rows. Dismissing it clears enabledState, which removes the
                    // dialog on the next recomposition. Each pick is forwarded as index and
                    // checked to sendFeedback.
                    AdBlockDialogs.ChoiceDialog(3, { enabledState.value = false }) { index, checked -> sendFeedback(index, checked) }
                }
            }
        }
    }
}
