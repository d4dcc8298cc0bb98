/*
 * Handles one tap or selection callback, with cn choosing which screen it acts on and instructions
 * giving the tapped row, tab or text offset. Mode 0 returns the line that holds a text offset in a
 * selectable's layout. Mode 1 handles a row tapped in the folder list. Mode 2 handles a row tapped
 * on the filter screen. Any other cn switches the history screen's tab. Modes 1, 2 and the last
 * one work only by writing to the activity's state holders or starting screens, and they return
 * Unit.
 */
package app.selection

import android.app.Activity.RESULT_OK
import android.content.Intent
import jp.velberia.adblock.R
import jp.velberia.adblock.ui_elrorix.browser.ElroRixAddFolderActivity
import jp.velberia.adblock.ui_elrorix.browser.ElroRixFolderListActivity
import jp.velberia.adblock.ui_elrorix.filter.ElroRixBlackListActivity
import jp.velberia.adblock.ui_elrorix.filter.ElroRixFilterActivity
import jp.velberia.adblock.ui_elrorix.filter.ElroRixWhiteListActivity
import jp.velberia.adblock.ui_elrorix.history.ElroRixHistoryActivity

class ActivityClickAction(
    val instructions: Int,
    val cn: Int,
    val arg: Any?,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when(cn) {
            0 -> {
                val info = arg as SelectableInfo
                // Returns the line index that contains offset instructions, so the caller gets a
                // number rather than Unit.
                info.textLayout.lines.lineForOffset(instructions)
            }
            1 -> {
                val activity = arg as ElroRixFolderListActivity
                val folderList = activity.folderListState
                when (instructions) {
                    // Row 0 opens the add-folder screen through the activity's picker launcher, so
                    // its result goes back to that launcher rather than ending this screen.
                    0 -> activity.pickerLauncher.launch(Intent(activity, ElroRixAddFolderActivity::class.java))
                    1 -> {
                        val data = Intent()
                        // Row 1 returns only a folder name, with no folder_id extra, and then
                        // closes the screen.
                        data.putExtra("folder_name", activity.getString(R.string.bookmark_folder_default))
                        activity.setResult(RESULT_OK, data)
                        activity.finish()
                    }
                    else -> {
                        // The first two rows are "add folder" and the default folder.
                        val data = Intent()
                        // Row n maps to folderList[n - 2]; for example, a tap on row 2 returns the
                        // first folder's id and name. A row index past folderList.size + 1 throws.
                        data.putExtra("folder_id", folderList[instructions - 2].id.toLong())
                        data.putExtra("folder_name", folderList[instructions - 2].name)
                        activity.setResult(RESULT_OK, data)
                        activity.finish()
                    }
                }
                // Unit keeps every branch's result type as Any?.
                Unit
            }
            2 -> {
                val activity = arg as ElroRixFilterActivity
                val enabledState = activity.enabledState
                val defaultIndex = ElroRixFilterActivity.DEFAULT_VALUE
                when(instructions) {
                    0 -> {
                        activity.startActivity(
                            Intent(
                                activity,
                                ElroRixWhiteListActivity::class.java
                            )
                        )
                    }
                    1 -> {
                        // Row 1 only turns enabledState on. Indices other than 0, 1 and 2 do
                        // nothing.
                        enabledState.value = true
                    }
                    2 -> {
                        activity.startActivity(
                            Intent(
                                activity,
                                ElroRixBlackListActivity::class.java
                            )
                        )
                    }
                }
                Unit
            }
            else -> {
                val activity = arg as ElroRixHistoryActivity
                val tab = activity.selectedTab
                val currentTab = activity.selectedTab
                // tab and currentTab are the same holder, so the reads below already see the new
                // index.
                tab.intValue = instructions
                // When pagerData is null, only the tab index changes. Otherwise, for example,
                // instructions 1 fills the title, footer and subtitle from pagerData[1].
                activity.pagerData?.let {
                    activity.titleState.value =
                        it[currentTab.intValue].countString
                    activity.footerState.value =
                        it[currentTab.intValue].getSavedTrafficString(activity)
                    activity.subtitleState.value =
                        it[currentTab.intValue].getSavedTimeString(activity)
                }
                Unit
            }
        }
    }
}
