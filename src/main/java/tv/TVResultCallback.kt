package tv

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import jp.velberia.adblock.ui_tv.TVMainActivity
import jp.velberia.adblock.vpn.BlockService

/**
 * The answer of the system's VPN consent dialog (TVMainActivity.tokenLauncher): given, blocking
 * starts (ads and phishing); refused, it stays off.
 */
class TVResultCallback(val activity: TVMainActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            BlockService.startVpn(activity, true, true)
        }
    }
}
