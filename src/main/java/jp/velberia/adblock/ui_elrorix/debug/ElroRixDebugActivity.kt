/*
 * A debug screen with two switches, each tied to a boolean in the "block_sp" shared preferences,
 * under "debug_tcp" or "debug_log". onCreate hands the whole screen to DebugScreen with this
 * activity. renderToggles builds the rows inside the given scaffold padding. Each switch starts
 * from f_2.C or f_2.B, and every later flip is written straight back to preferences.
 */
package jp.velberia.adblock.ui_elrorix.debug

import android.content.Context
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.f_2
import debugui.DebugScreen
import jp.velberia.adblock.R
import ui.theme.AppColors

class ElroRixDebugActivity : androidx.activity.ComponentActivity() {

    @Composable
    fun renderToggles(innerPadding: PaddingValues) {
        Column(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            // Index 0 is the TCP row and index 1 is the log row. The label, the starting value and
            // the preference key each branch on this same index, so adding a row means extending
            // all three conditions together.
            repeat(2) { index ->
                val checked = remember {
                    mutableStateOf(
                        if (index == 0) f_2.C(this@ElroRixDebugActivity) else f_2.B(this@ElroRixDebugActivity)
                    )
                }
                val toggled by checked

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(
                            if (index == 0) R.string.debug_tcp else R.string.debug_log
                        ),
                        modifier = Modifier.weight(1f).padding(16.dp),
                        color = AppColors.onBackground,
                        fontSize = 16.sp
                    )
                    // The state is set before the write so the switch moves at once. apply() saves
                    // asynchronously, so the tap does not wait on disk.
                    Switch(
                        checked = toggled,
                        onCheckedChange = {
                            // Stored where BlockService (TCP mode) and the log read it.
                            checked.value = it
                            getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit().putBoolean(if (index == 0) "debug_tcp" else "debug_log", it).apply()
                        },
                        modifier = Modifier.padding(end = 16.dp),
                        colors = SwitchDefaults.colors(checkedThumbColor = AppColors.primary)
                    )
                }
                // Each row gets a divider, the last row included.
                HorizontalDivider(color = AppColors.divider)
            }
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            DebugScreen(this)
        }
    }
}
