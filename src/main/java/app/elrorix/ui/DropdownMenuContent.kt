/*
 * Builds the three entries of a dropdown menu for one row, chosen by selector: a bookmark (0) or
 * folder (1) in the bookmark list, or a download (other values). For each id from 0 to 2 it
 * creates a label from DropdownMenuItemLabel and a click action, and passes both to f1.p_2.b. The
 * action is a DropdownMenuItemAction holding the activity, id, row data, index and dropdownState.
 * It is cached in the composer's slot and rebuilt only when a change check reports a difference or
 * the slot holds the empty marker.
 */
package app.elrorix.ui

import androidx.compose.runtime.MutableState
import androidx.activity.ComponentActivity
import jp.velberia.adblock.ui.browser.model.BookmarkData
import jp.velberia.adblock.ui.browser.model.BookmarkFolderData
import jp.velberia.adblock.ui.browser.model.DownloadData
import jp.velberia.adblock.ui_elrorix.browser.ElroRixBookmarkListActivity
import jp.velberia.adblock.ui_elrorix.browser.ElroRixDownloadListActivity

class DropdownMenuContent(
    @JvmField val hostActivity: ComponentActivity,
    @JvmField val itemData: Any?,
    @JvmField val index: Int,
    @JvmField val dropdownState: MutableState<Any?>,
    @JvmField val selector: Int
) : qk.c_2 {

    @Suppress("UNCHECKED_CAST")
    override fun a(p0: Any?, p1: Any?, p2: Any?): Any? {
        // Sentinel compared by identity with the slot value from K(); a match means no action has
        // been stored yet.
        val emptyMarker = i1.n_2.a
        val itemData = itemData
        val hostActivity = hostActivity
        when (selector) {
            0 -> {
                val activity = hostActivity as ElroRixBookmarkListActivity
                val data = itemData as BookmarkData
                p0 as h0.r
                val composer = p1 as i1.s_2
                val changed = p2 as Int
                if (composer.N(changed and 0x1, (changed and 0x11) != 0x10)) {
                    // Exactly three entries are emitted, and the label and the action receive the
                    // same id.
                    for (id in 0 until 3) {
                        // The label uses mode 1 here and the action mode 2; the folder case uses 0
                        // and 1, and the download case 3 and 3.
                        val label = q1.d_2.e(-319251633, DropdownMenuItemLabel(activity, id, 1), composer)
                        // The checks are joined with non-short-circuit or, so h and d run on the
                        // activity, id, data and index on every pass. dropdownState is not part of
                        // the check.
                        val invalid = composer.h(activity) or composer.d(id) or composer.h(data) or composer.d(index)
                        var onClick = composer.K()
                        // On a change or an empty slot, the new action is stored with h0 and used;
                        // otherwise the stored action is reused.
                        if (invalid || onClick === emptyMarker) {
                            val action = app.selection.DropdownMenuItemAction(activity, id, data, index, dropdownState, 2)
                            composer.h0(action)
                            onClick = action
                        }
                        f1.p_2.b(label, onClick as Function0<Unit>, null, false, null, null, composer, 6)
                    }
                } else {
                    composer.Q()
                }
                return Unit
            }
            1 -> {
                val activity = hostActivity as ElroRixBookmarkListActivity
                val data = itemData as BookmarkFolderData
                p0 as h0.r
                val composer = p1 as i1.s_2
                val changed = p2 as Int
                if (composer.N(changed and 0x1, (changed and 0x11) != 0x10)) {
                    for (id in 0 until 3) {
                        val label = q1.d_2.e(867363658, DropdownMenuItemLabel(activity, id, 0), composer)
                        // Same caching rule as the bookmark case, here keyed on the folder data.
                        val invalid = composer.h(activity) or composer.d(id) or composer.h(data) or composer.d(index)
                        var onClick = composer.K()
                        if (invalid || onClick === emptyMarker) {
                            val action = app.selection.DropdownMenuItemAction(activity, id, data, index, dropdownState, 1)
                            composer.h0(action)
                            onClick = action
                        }
                        f1.p_2.b(label, onClick as Function0<Unit>, null, false, null, null, composer, 6)
                    }
                } else {
                    composer.Q()
                }
                return Unit
            }
            else -> {
                val activity = hostActivity as ElroRixDownloadListActivity
                val data = itemData as DownloadData
                p0 as h0.r
                val composer = p1 as i1.s_2
                val changed = p2 as Int
                if (composer.N(changed and 0x1, (changed and 0x11) != 0x10)) {
                    for (id in 0 until 3) {
                        val label = q1.d_2.e(-166690056, DropdownMenuItemLabel(activity, id, 3), composer)
                        // Same caching rule, keyed on the download data and the activity.
                        val invalid = composer.h(activity) or composer.d(id) or composer.h(data) or composer.d(index)
                        var onClick = composer.K()
                        if (invalid || onClick === emptyMarker) {
                            val action = app.selection.DropdownMenuItemAction(activity, id, data, index, dropdownState, 3)
                            composer.h0(action)
                            onClick = action
                        }
                        f1.p_2.b(label, onClick as Function0<Unit>, null, false, null, null, composer, 6)
                    }
                } else {
                    composer.Q()
                }
                return Unit
            }
        }
    }
}
