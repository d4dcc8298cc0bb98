package app.selection

import android.content.Context
import jp.velberia.adblock.db.DaoManager
import jp.velberia.adblock.ui.browser.model.BrowserHistoryData

/** The browser history screens' store calls. */
object RemoveMethods {
    /** Adds the stored history to the list, newest first, on the calling thread. */
    fun loadHistory(context: Context, list: MutableList<BrowserHistoryData>) {
        list.addAll(DaoManager.instance.fetchAllBrowserHistoryData())
    }
}
