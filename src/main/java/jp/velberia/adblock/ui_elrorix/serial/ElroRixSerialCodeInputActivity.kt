/*
 * Lets the user type a serial code and send it for activation, with the screen's dialogs driven by
 * three Compose state fields held on the activity. The OK button passes the typed text to submit.
 * submit shows the loading dialog, runs FilterUpdater.instance.activate on MainApplication's
 * executor, and then, on the UI thread, hides the loading dialog, stores the integer result and
 * opens the notice. The notice text is looked up from that result. Confirming the notice closes it
 * and, only for a result of 1, finishes with RESULT_OK.
 */
package jp.velberia.adblock.ui_elrorix.serial

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.e_2
import app.ui.lambda.AdBlockDialogs.LoadingDialog
import app.ui.lambda.AdBlockDialogs.NoticeDialog
import android.app.Activity
import android.provider.Settings
import android.text.TextUtils
import jp.velberia.adblock.MainApplication
import com.bumptech.glide.f_2
import net.galletro.FilterUpdater
import jp.velberia.adblock.R
import ui.theme.AppColors

/**
 * アドノン専用-シリアルコード入力画面
 */
class ElroRixSerialCodeInputActivity : ComponentActivity() {
    companion object {
        /** Read by the merged classes' cases to load this class before they use it. */
        @JvmField
        val defaultValue = 0
    }

    /**
     * Holds the last activation result. It starts at 1, but that value is never shown, because the
     * notice stays hidden until submit sets buttonEnabled in the same step that overwrites this.
     */
    val serialCodeState = mutableIntStateOf(1)
    /**
     * These are Compose state on the activity, so writing them recomposes renderSerialInput. They
     * are written only on the main thread, either from the button's click or from runOnUiThread.
     */
    var progressVisible by mutableStateOf(false)
    var buttonEnabled by mutableStateOf(false)

    @Composable
    fun renderSerialInput() {
        Column(
            modifier = Modifier
                .background(AppColors.background)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The typed text is kept with remember, so it lasts across recompositions but is not
            // saved with the activity's state. It starts empty.
            var serialCode by remember {
                mutableStateOf("")
            }

            //ロゴ画像
            Image(
                painterResource(R.drawable.logo_rectangle),
                contentDescription = null,
                modifier = Modifier.padding(16.dp)
            )
            Text(
                text = stringResource(R.string.guide_3_input_serial),
                color = AppColors.onBackground,
                fontSize = 14.sp
            )
            //シリアルコード入力エリア
            TextField(
                value = serialCode,
                onValueChange = {
                    serialCode = it
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 0.dp),
                label = {
                    Text(stringResource(R.string.guide_3_input_serial))
                },
                singleLine = true,
                maxLines = 1,
                colors = TextFieldDefaults.colors(
                    focusedTextColor = AppColors.fieldContent,
                    unfocusedTextColor = AppColors.fieldContent,
                    cursorColor = AppColors.fieldContent,
                    focusedIndicatorColor = AppColors.primary,
                    unfocusedIndicatorColor = AppColors.primary,
                    focusedLabelColor = AppColors.fieldContent,
                    unfocusedLabelColor = AppColors.fieldContent
                )
            )
            // Pressing OK with an empty field does nothing visible, since submit returns before it
            // shows the loading dialog.
            Button(
                { submit(serialCode) },
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
            ) {
                Text(stringResource(android.R.string.ok))
            }
            //ダイアログエリア
            LoadingDialog(progressVisible)
            // getString is given e_2.B's result for the current serialCodeState, so that result is
            // used as a string resource id. It is evaluated on every recomposition, even while the
            // notice is hidden.
            NoticeDialog(
                buttonEnabled,
                getString(e_2.B(serialCodeState.intValue, false))
            ) {
                // Clearing buttonEnabled hides the notice for every result. Any result other than
                // 1 leaves the screen open with the typed code still in the field, so the user can
                // retry.
                buttonEnabled = false
                // An activated serial returns OK to the guide (TaskRunnable2 27).
                if (serialCodeState.intValue == 1) {
                    // setResult comes before finish so that the calling screen receives RESULT_OK.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    /**
     * OK: an empty code sends nothing; otherwise the code and this device's id go to the licence
     * server (LambdaDispatcher2 22 with its task, which is not in the build yet), and its answer is
     * shown (e_2.B).
     */
    fun submit(code: String) {
        // The device id is read before the empty check and may be null. It is passed to activate
        // unchanged.
        val androidId: String? = Settings.System.getString(contentResolver, "android_id")
        if (TextUtils.isEmpty(code)) {
            return
        }
        // The loading dialog is shown before the work is queued, and only the callback below
        // clears it, so it stays up until activate returns.
        progressVisible = true
        MainApplication.instance.executor.execute {
            // This runs off the UI thread, and activate's integer return is the only outcome used.
            // f_2.A receives this activity.
            val result = FilterUpdater.instance.activate(f_2.A(this), androidId, code)
            // All three state writes happen together on the UI thread, so the loading dialog
            // closes in the same recomposition in which the notice opens with its new message.
            runOnUiThread {
                progressVisible = false
                serialCodeState.intValue = result
                buttonEnabled = true
            }
        }
    }

    /**
     * setContent makes renderSerialInput the whole content of the activity, and it reads the
     * activity's state fields directly, with no Scaffold or inner padding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            this.renderSerialInput()
        }
    }
}
