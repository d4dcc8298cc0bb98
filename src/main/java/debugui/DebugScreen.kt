package debugui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.velberia.adblock.R
import jp.velberia.adblock.ui_elrorix.debug.ElroRixDebugActivity

/** The debug screen: its title bar and the activity's switches. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DebugScreen(activity: ElroRixDebugActivity) {
    Scaffold(topBar = { TopAppBar(title = { Text(stringResource(R.string.drawer_debug)) }) }) { innerPadding ->
        activity.renderToggles(innerPadding)
    }
}
