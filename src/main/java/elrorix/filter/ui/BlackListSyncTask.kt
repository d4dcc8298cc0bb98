/*
 * Moves the screen's URL list to and from the source-data record with id 4 through DaoManager,
 * stored as text with one line per entry. The storing branch turns the activity's urlList into
 * that text. The loading branch parses the text back into urlList and then snapshots urlList into
 * originalUrls. Both branches work on the activity's lists directly, so a load appends to whatever
 * urlList already holds.
 */
package elrorix.filter.ui

import android.text.TextUtils
import jp.velberia.adblock.db.DaoManager
import jp.velberia.adblock.ui_elrorix.filter.ElroRixBlackListActivity
import jp.velberia.adblock.vpn.model.SourceData
import jp.velberia.adblock.vpn.model.UrlData

/**
 * Mode 0 stores the black list, any other mode loads it.
 * Each stored line is '1' (enabled) or '0' (disabled) followed by the URL.
 */
class BlackListSyncTask(
    @JvmField val activity: ElroRixBlackListActivity,
    @JvmField val mode: Int
) : Runnable {
    override fun run() {
        val b = activity
        when (mode) {
            0 -> {
                // An empty list stores an empty string, since trimming the last character below
                // would call substring(0, -1) on an empty builder and throw.
                if (b.urlList.size != 0) {
                    val b2 = StringBuilder()
                    for (urlData in b.urlList) {
                        b2.append(if (urlData.enabled) '1' else '0')
                        b2.append(urlData.url).append('\n')
                    }
                    // The substring drops the trailing newline, so an enabled a.com followed by a
                    // disabled b.com is stored as 1a.com, a newline, then 0b.com.
                    DaoManager.instance
                        .storeSourceData(
                            SourceData(4L,
                                       b2.substring(0, b2.length - 1))
                        )
                } else {
                    DaoManager.instance
                        .storeSourceData(SourceData(4L, ""))
                }
            }
            else -> {
                val content = DaoManager.instance
                    .fetchSourceData(4L)
                b.isRefreshing.value = false
                val urlList = b.urlList
                if (!TextUtils.isEmpty(content)) {
                    // dropLastWhile removes only trailing empty pieces, such as the one left by a
                    // final newline.
                    val contentArray =
                        ((content)!!.split("\n".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray())
                    for (cellContent in contentArray) {
                        val url = cellContent.substring(1)
                        val isChecked = cellContent[0] == '1'
                        urlList.add(UrlData(url, isChecked))
                    }
                    b.originalUrls.clear()
                    // Keep copies so that later edits of the list do not change the originals
                    for (data in urlList) {
                        b.originalUrls.add(UrlData(data.url, data.enabled))
                    }
                }
            }
        }
    }
}
