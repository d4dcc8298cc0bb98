package tv

import jp.velberia.adblock.ui_tv.TVMainActivity
import nj.TvDialogState

/** An action of the TV screen; [kind] 5 closes the extra dialog. */
class TVActionLambda(val activity: TVMainActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> TvDialogState.showExtra.value = false
        }
    }
}
