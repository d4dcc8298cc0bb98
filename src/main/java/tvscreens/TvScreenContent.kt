package tvscreens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import app.tv.TvScreen
import app.tvtasks.TvStartupTask
import com.bumptech.glide.f_2
import dialog.SerialDialogState
import jp.velberia.adblock.R
import jp.velberia.adblock.ui_tv.TVMainActivity
import kotlinx.coroutines.launch
import nj.TvDialogs
import tv.TvTabScreens
import ui.theme.AppColors
import ui.tvscreens.showSettingsScreen
import androidx.compose.runtime.LaunchedEffect

/**
 * The content of one route of the TV screen's navigation graph: [kind] 0 the serial input, 1 the
 * main screen, 2 the settings, 3 the serial reset.
 */
class TvScreenContent(val activity: TVMainActivity, val navController: NavHostController, val kind: Int) {

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> SerialInput()
            1 -> {
                // The main screen marks the TV screen active and runs its startup once it shows.
                LaunchedEffect(Unit) {
                    TvScreen.setActive(activity, true)
                    TvStartupTask(activity, navController, null, 1).invoke(this)
                }
                TvTabScreens.MainScreen(activity, navController)
            }
            2 -> activity.showSettingsScreen(navController)
            else -> SerialReset()
        }
    }

    /**
     * The serial input: the code, and OK; an empty code is refused here (the field shows the
     * error), any other goes to the licence server (SerialDialogState), whose answer shows.
     */
    @Composable
    fun SerialInput() {
        val code = remember { mutableStateOf("") }
        val error = remember { mutableStateOf("") }
        // The licence server's answer (a string id), 0 while none is shown.
        val answer = remember { mutableStateOf(0) }
        val scope = rememberCoroutineScope()
        val emptyError = stringResource(R.string.tv_serial_input_empty)
        Column(
            Modifier.fillMaxSize().padding(32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(stringResource(R.string.tv_serial_input_1), color = AppColors.tvPrimaryText, fontSize = 24.sp, fontWeight = FontWeight.Bold)
            Text(stringResource(R.string.tv_serial_input_2), Modifier.padding(top = 8.dp), color = AppColors.tvSecondaryText, fontSize = 14.sp)
            OutlinedTextField(
                value = code.value,
                onValueChange = {
                    code.value = it
                    error.value = ""
                },
                modifier = Modifier.fillMaxWidth(0.6f).padding(top = 16.dp),
                label = { androidx.compose.material3.Text(stringResource(R.string.guide_3_input_serial)) },
                trailingIcon = if (error.value.isEmpty()) null else {
                    { Image(painterResource(R.drawable.tv_error), null) }
                },
                supportingText = if (error.value.isEmpty()) null else {
                    { androidx.compose.material3.Text(error.value, color = AppColors.tvPrimaryText) }
                },
                isError = error.value.isNotEmpty(),
                singleLine = true
            )
            Button(
                onClick = {
                    if (code.value.trim().isEmpty()) {
                        error.value = emptyError
                    } else {
                        scope.launch { SerialDialogState(activity, code.value.trim(), true, answer, navController, null, 1).invoke(this) }
                    }
                },
                modifier = Modifier.padding(top = 16.dp)
            ) {
                Text(stringResource(android.R.string.ok))
            }
        }
        TvDialogs.MessageDialog(answer.value != 0, null, if (answer.value != 0) stringResource(answer.value) else null, 0) {
            answer.value = 0
        }
    }

    /** The serial reset: the stored code and what a reset does. */
    @Composable
    fun SerialReset() {
        Column(Modifier.fillMaxSize().padding(32.dp)) {
            Text(stringResource(R.string.tv_serial_reset_1), color = AppColors.tvPrimaryText, fontSize = 24.sp, fontWeight = FontWeight.Bold)
            Text(f_2.M(activity), Modifier.padding(top = 16.dp), color = AppColors.tvSecondaryText, fontSize = 16.sp)
            Text(stringResource(R.string.tv_serial_reset_2), Modifier.padding(top = 16.dp), color = AppColors.tvSecondaryText, fontSize = 14.sp)
        }
    }
}
