package tvactions

import android.provider.Settings
import com.bumptech.glide.f_2
import jp.velberia.adblock.R
import jp.velberia.adblock.ui_tv.TVMainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.galletro.FilterUpdater
import nj.TvDialogState
import state.TVState

/**
 * Sends the stored token ([token], block_sp tv_token) with this device's id to the device server
 * once a run: sent, it is forgotten; refused, it stays for the next start and the extra dialog
 * says so.
 */
class TokenCheckTask(val activity: TVMainActivity, val token: String?, val continuation: Any?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TvDialogState.tokenChecked.value = true
        val androidId: String? = Settings.System.getString(activity.contentResolver, "android_id")
        val sent = withContext(Dispatchers.IO) { FilterUpdater.instance.registerDevice(token ?: "", androidId) }
        TVState.setTokenSent(activity, sent)
        f_2.t0(activity, sent)
        if (sent) {
            f_2.u0(activity, "")
            TVState.setTokenPending(activity, false)
        } else {
            TVState.setTokenPending(activity, true)
            TvDialogState.extraText.value = activity.getString(R.string.tv_token_error)
            TvDialogState.showExtra.value = true
        }
    }
}
