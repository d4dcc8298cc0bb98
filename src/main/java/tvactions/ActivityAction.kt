package tvactions

import android.content.Intent
import android.net.Uri
import jp.velberia.adblock.ui_tv.TVMainActivity
import nj.TvDialogState

/**
 * A click of the TV screen: [kind] 2 closes the notice, 3 takes the offered update (the app's store
 * page) and 4 declines it, 8 opens the privacy policy (about), 9 the store page (version).
 */
class ActivityAction(val activity: TVMainActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> TvDialogState.noticeText.value = ""
            3 -> {
                TvDialogState.updateMessage.value = ""
                openStorePage()
            }
            4 -> TvDialogState.updateMessage.value = ""
            8 -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/protection/")))
            9 -> openStorePage()
        }
    }

    private fun openStorePage() {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
    }
}
