package dialog

import android.provider.Settings
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.bumptech.glide.e_2
import com.bumptech.glide.f_2
import jp.velberia.adblock.ui_tv.TVMainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.galletro.FilterUpdater
import nj.TvDialogState

/**
 * The TV serial input's activation ([kind] 1): [code] and this device's id go to the licence server
 * (FilterUpdater.activate), with the progress dialog shown while [showProgress]; the answer's
 * message id goes to [state]. An activated code is stored and the main screen replaces the input.
 */
class SerialDialogState(
    val activity: TVMainActivity,
    val code: String,
    val showProgress: Boolean,
    val state: MutableState<*>,
    val navigator: NavHostController,
    val continuation: Any?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        TvDialogState.dialogVisible.value = showProgress
        val androidId: String? = Settings.System.getString(activity.contentResolver, "android_id")
        val result = withContext(Dispatchers.IO) {
            FilterUpdater.instance.activate(f_2.A(activity), androidId, code)
        }
        TvDialogState.dialogVisible.value = false
        (state as MutableState<Int>).value = e_2.B(result, false)
        if (result == 1) {
            f_2.p0(activity, code)
            navigator.navigate("main_screen") { popUpTo("serial_input_screen") { inclusive = true } }
        }
    }
}
