/*
 * Carries out one menu choice picked by index. The private constructor stores target, payload and
 * state as Any?, and invoke casts them back to the types the chosen public constructor supplied.
 * Kind 0 closes the history dropdown, then opens the entry in a new tab, opens it in a new private
 * tab or copies its URL. Kind 1 drives TV navigation: it navigates, finishes the activity, pops
 * the back stack or stores the index.
 */
package app.elrorix.ui

import androidx.navigation.NavHostController
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import jp.velberia.adblock.ui.browser.BrowserActivity
import jp.velberia.adblock.ui.browser.model.BrowserHistoryData
import jp.velberia.adblock.ui_elrorix.browser.ElroRixBrowserHistoryActivity
import jp.velberia.adblock.ui_tv.TVMainActivity

/**
 * kind fixes what target, payload and state hold. For 0 they are the history activity, the entry
 * and the dropdown flag; for 1 they are a nav controller, TVMainActivity and a MutableIntState. Only the
 * two public constructors set kind.
 */
class HistoryMenuAction private constructor(
    private val kind: Int,
    private val index: Int,
    private val target: Any?,
    private val payload: Any?,
    private val state: Any?,
) : () -> Unit {

    constructor(index: Int, navController: NavHostController, activity: TVMainActivity, state: MutableIntState) :
        this(1, index, navController, activity, state)

    constructor(
        activity: ElroRixBrowserHistoryActivity,
        index: Int,
        data: BrowserHistoryData,
        state: MutableState<Any?>,
    ) : this(0, index, activity, data, state)

    override fun invoke() {
        // The casts below cannot fail, because each public constructor pairs its kind with the
        // field types that branch expects.
        val targetVal = target
        val payloadVal = payload
        val stateVal = state
        when (kind) {
            0 -> {
                val activity = targetVal as ElroRixBrowserHistoryActivity
                val data = payloadVal as BrowserHistoryData
                @Suppress("UNCHECKED_CAST")
                val dropdownState = stateVal as MutableState<Any?>
                // The dropdown closes before the switch runs, so it also closes for the copy case
                // and for an index outside 0 to 2, where nothing else happens.
                dropdownState.value = false
                // 0: open in a new tab, 1: open in a new private tab, 2: copy the URL
                when (index) {
                    0 -> {
                        val url = data.url
                        val intent = Intent(activity, BrowserActivity::class.java)
                        intent.putExtra("url", url)
                        intent.putExtra("new", true)
                        activity.startActivity(intent)
                        activity.finish()
                    }
                    // This intent matches the one for index 0 and adds only the "private" extra.
                    1 -> {
                        val url = data.url
                        val intent = Intent(activity, BrowserActivity::class.java)
                        intent.putExtra("url", url)
                        intent.putExtra("new", true)
                        intent.putExtra("private", true)
                        activity.startActivity(intent)
                        activity.finish()
                    }
                    2 -> {
                        // The "clipboard" service is the ClipboardManager; only the URL goes on
                        // the clip, under a fixed label.
                        val clipboardManager = activity
                            .getSystemService("clipboard") as ClipboardManager
                        val url = data.url
                        val clipData = ClipData.newPlainText("label", url)
                        clipboardManager.setPrimaryClip(clipData)
                    }
                }
            }
            else -> {
                val navHostController = targetVal as NavHostController
                val tvActivity = payloadVal as TVMainActivity
                val historyState = stateVal as MutableIntState
                when (index) {
                    // Only indices 3, 6 and 7 navigate or finish; any other index, e.g. 4, is
                    // written to historyState.intValue.
                    3 -> {
                        navHostController.navigate("serial_reset_screen")
                    }
                    6 -> {
                        tvActivity.finish()
                    }
                    7 -> {
                        // popBackStack's Boolean result is ignored, so nothing happens differently
                        // when the back stack is already empty.
                        navHostController.popBackStack()
                    }
                    else -> {
                        historyState.intValue = index
                    }
                }
            }
        }
    }
}
