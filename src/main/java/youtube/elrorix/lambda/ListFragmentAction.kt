/*
 * Click actions for the YouTube list fragment, chosen by kind: 0 clears the message, 1 handles
 * back by restoring a minimized host or finishing it, and any other kind opens the guide activity.
 */
package youtube.elrorix.lambda

import android.content.Intent
import jp.velberia.adblock.ui.youtube.YoutubeTaskActivity
import jp.velberia.adblock.ui_elrorix.youtube.ElroRixYoutubeGuideActivity
import jp.velberia.adblock.ui_elrorix.youtube.ElroRixYoutubeListFragment
import kotlin.jvm.functions.Function0

class ListFragmentAction(
    val fragment: ElroRixYoutubeListFragment,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> fragment.message.value = ""
            1 -> {
                // Throws ClassCastException if the host activity is not a YoutubeTaskActivity.
                val activity = fragment.requireActivity() as YoutubeTaskActivity
                if (activity.minimized) {
                    // minimized is cleared before showCurrent, so the next call finishes the
                    // activity unless something sets it again.
                    activity.minimized = false
                    activity.showCurrent()
                } else {
                    activity.finish()
                }
            }

            else -> fragment.startActivity(
                Intent(
                    fragment.requireActivity(),
                    ElroRixYoutubeGuideActivity::class.java
                )
            )
        }
    }
}
