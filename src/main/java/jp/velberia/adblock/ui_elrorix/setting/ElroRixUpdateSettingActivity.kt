/*
 * Builds a settings screen for filter updates with two controls: a period row that opens a
 * radio-button dialog, and a Wi-Fi switch. Both controls save their value right away in the
 * "block_sp" shared preferences. Two Compose state fields drive the screen: isUpdating shows or
 * hides the dialog, and periodIndex feeds both the row's subtitle and the dialog's radio buttons,
 * so choosePeriod updates both at once. periodLabels must be filled in onCreate before setContent
 * runs, because the first composition reads it.
 */
package jp.velberia.adblock.ui_elrorix.setting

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
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.velberia.adblock.R
import ui.theme.AppColors
import jp.velberia.adblock.ui_elrorix.browser.AppTopBar

class ElroRixUpdateSettingActivity : ComponentActivity() {

    /**
     * True while the period dialog is open. Tapping the period row sets it, and the dialog's
     * buttons or dismissal clear it. It is read inside setContent, so each change recomposes the
     * screen.
     */
    private val isUpdating = mutableStateOf(false)
    /**
     * Position in periodLabels of the chosen period. It must stay within 0..3 (four labels), or
     * the periodLabels lookup in renderSettings throws.
     */
    private val periodIndex = mutableIntStateOf(0)
    /**
     * Array order is the stored value: entry 0 is saved as 0, the third entry as 2, and so on.
     * Reading it before onCreate sets it throws UninitializedPropertyAccessException.
     */
    lateinit var periodLabels: Array<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        periodLabels = arrayOf(
            getString(R.string.settings_period_1),
            getString(R.string.settings_period_2),
            getString(R.string.settings_period_3),
            getString(R.string.settings_period_4)
        )

        // The starting index comes from f_2.K(this), not from reading "update_period" here, and it
        // must fall within 0..3.
        periodIndex.intValue = com.bumptech.glide.f_2.K(this)

        // The dialog sits outside the Scaffold and is drawn over it only while isUpdating is true.
        setContent {
            // Every change is saved as it happens, so the back button only has to finish the
            // activity.
            Scaffold(topBar = { AppTopBar(stringResource(R.string.settings_update_title), onBackClick = { finish() }) }) { paddingValues ->
                renderSettings(paddingValues)
            }
            if (isUpdating.value) {
                renderDialog()
            }
        }
    }

    @Composable
    fun renderDialog() {
        // A tap on a row already chooses the period (choosePeriod), so OK, Cancel and an outside
        // tap all just hide the dialog, and none of them changes the chosen index.
        AlertDialog(
            onDismissRequest = { isUpdating.value = false },
            confirmButton = {
                TextButton(onClick = { isUpdating.value = false }) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { isUpdating.value = false }) {
                    Text(stringResource(android.R.string.cancel))
                }
            },
            title = {
                Text(stringResource(R.string.settings_period))
            },
            text = {
                Column {
                    // Each label gets one row, and tapping the row or its radio button calls
                    // choosePeriod with the same index. For example, tapping the third row stores
                    // 2 and marks its radio button, while the dialog stays open.
                    periodLabels.forEachIndexed { index, label ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { choosePeriod(index) },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            RadioButton(
                                selected = periodIndex.intValue == index,
                                onClick = { choosePeriod(index) }
                            )
                            Text(label)
                        }
                    }
                }
            }
        )
    }

    /**
     * Shows the chosen period and stores it where the filter update schedule reads it
     * (f_2.K, BlockService's update interval).
     */
    fun choosePeriod(index: Int) {
        // Setting the state first makes the radio buttons and the subtitle recompose. apply() then
        // writes the preference in the background without blocking the UI thread.
        periodIndex.intValue = index
        // This uses the same "block_sp" file as the Wi-Fi switch; the key "update_period" holds
        // the label index, not a duration.
        getSharedPreferences("block_sp", MODE_PRIVATE).edit().putInt("update_period", index).apply()
    }

    /**
     * scope is the Scaffold's inner padding and is applied first, so the content starts below the
     * top bar.
     */
    @Composable
    fun renderSettings(scope: PaddingValues) {
        Column(
            modifier = Modifier
                .padding(scope)
                .fillMaxSize()
                .background(AppColors.background, RectangleShape)
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                text = stringResource(R.string.settings_update_title),
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp),
                color = AppColors.onBackground,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = stringResource(R.string.settings_update_second_title),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                color = AppColors.textSecondary,
                fontSize = 16.sp
            )

            // 更新期間
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { isUpdating.value = true },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the text the remaining width, which keeps the arrow at the
                // right edge.
                Column(modifier = Modifier.weight(1f).padding(16.dp)) {
                    Text(
                        text = stringResource(R.string.settings_period),
                        color = AppColors.onBackground,
                        fontSize = 16.sp
                    )
                    // The chosen label is placed into settings_period_detail; with periodIndex 1,
                    // the second label is shown.
                    Text(
                        text = stringResource(R.string.settings_period_detail, periodLabels[periodIndex.intValue]),
                        color = AppColors.textSecondary,
                        fontSize = 12.sp
                    )
                }
                // The arrow is decorative (no content description), and the tap is handled by the
                // surrounding Row.
                Image(
                    painter = painterResource(R.drawable.elrorix_arrow),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
                    colorFilter = ColorFilter.tint(AppColors.onBackground)
                )
            }
            HorizontalDivider(color = AppColors.divider)

            // Wi-Fi設定
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f).padding(16.dp)) {
                    Text(
                        text = stringResource(R.string.settings_wifi),
                        color = AppColors.onBackground,
                        fontSize = 16.sp
                    )
                    Text(
                        text = stringResource(R.string.settings_wifi_detail),
                        color = AppColors.textSecondary,
                        fontSize = 12.sp
                    )
                }
                // remember reads the preference only on the first composition, defaulting to false
                // when the key is missing. A later write from elsewhere shows up only after this
                // composable is recreated.
                val wifiSwitch = remember {
                    mutableStateOf(getSharedPreferences("block_sp", MODE_PRIVATE).getBoolean("wifi_switch", false))
                }
                // checked comes from wifiSwitch, so the local state must change along with the
                // preference, or the switch would not move.
                Switch(
                    checked = wifiSwitch.value,
                    onCheckedChange = { isChecked ->
                        wifiSwitch.value = isChecked
                        getSharedPreferences("block_sp", MODE_PRIVATE).edit().putBoolean("wifi_switch", isChecked).apply()
                    },
                    modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
                    colors = SwitchDefaults.colors(checkedTrackColor = AppColors.primary)
                )
            }
            HorizontalDivider(color = AppColors.divider)
        }
    }
}
