/*
 * Handles clicks on the linked text of the serial reset activity. invoke looks for "URL"
 * annotations covering the clicked offset in mAnnotatedLinkString and opens the first match with
 * ACTION_VIEW. SerialScreenContent builds that string in its scaffold step.
 */
package app.serial

import android.content.Intent
import android.net.Uri
import jp.velberia.adblock.ui_elrorix.serial.ElroRixSerialResetActivity

/**
 * Opens the URL annotated at the clicked offset of the activity's linked text.
 * Both variants behave the same.
 */
class SerialLinkClickHandler(
    private val activity: ElroRixSerialResetActivity,
    private val variant: Int
) : (Int) -> Unit {

    override fun invoke(clickOffset: Int) {
        when (variant) {
            0 -> {
                val linkString = activity.mAnnotatedLinkString
                // With start and end both equal to the offset, only annotations spanning that
                // position match. When there is no match, the click does nothing.
                val range = linkString.getStringAnnotations("URL", clickOffset, clickOffset).firstOrNull()
                if (range != null) {
                    activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(range.item as String)))
                }
            }
            else -> {
                val linkString = activity.mAnnotatedLinkString
                val range = linkString.getStringAnnotations("URL", clickOffset, clickOffset).firstOrNull()
                if (range != null) {
                    activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(range.item as String)))
                }
            }
        }
    }
}
