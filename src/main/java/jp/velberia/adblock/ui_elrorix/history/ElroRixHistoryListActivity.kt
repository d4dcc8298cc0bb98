/*
 * Lists recent blocked requests in a lazy list, grouped under a date line for each day. onCreate
 * composes the list at once and then fills listState from the database on the application
 * executor. Because listState is snapshot state, the list recomposes once the rows are added. Each
 * row decides for itself whether to draw a date line by comparing its day with that of the row
 * before it.
 */
package jp.velberia.adblock.ui_elrorix.history

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.velberia.adblock.R
import jp.velberia.adblock.db.DaoManager
import jp.velberia.adblock.vpn.model.ElroRixPacket
import java.util.Calendar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import historylist.HistoryList
import jp.velberia.adblock.MainApplication
import java.text.SimpleDateFormat
import java.util.Locale
import ui.theme.AppColors

/** 広告遮断履歴一覧画面 */
class ElroRixHistoryListActivity : ComponentActivity() {

    /**
     * True from just before the fetch starts until its rows have been added.
     */
    val loading = mutableStateOf(false)
    /**
     * Typed Any but read as ElroRixPacket by every row, so any other element type fails the cast
     * in ListContent.
     */
    val listState = mutableStateListOf<Any>()
    /**
     * Hour and minute on the 24-hour clock in the device locale, for example 14:05; one instance
     * serves every row.
     */
    val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    /**
     * Rows are added through itemsIndexed so that each one knows its position and can look at its
     * predecessor in listState.
     */
    @Composable
    fun ListContent(paddingValues: PaddingValues) {
        HistoryList(
            Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(AppColors.background),
            null, null, null, null, null, false, null,
        ) {
            // listState holds the blocked requests (ElroRixPacket), newest first.
            itemsIndexed(listState) { index, entry ->
                PacketRow(index, entry as ElroRixPacket)
            }
        }
    }

    /**
     * One blocked request: a date line where its day differs from the row before, then its domain
     * and time (as ContentLambda 5 draws it).
     */
    @Composable
    fun PacketRow(index: Int, packet: ElroRixPacket) {
        Column(Modifier.fillMaxWidth()) {
            val day = dayText(packet.timestamp)
            // With the newest-first order, requests at 00:10 on 3 March and 23:50 on 2 March each
            // get a date line, because index 0 always does and the second row's day differs from
            // the first; a later 23:40 on 2 March matches its predecessor and gets none, so this
            // grouping holds only while same-day entries are adjacent.
            if (index == 0 || dayText((listState[index - 1] as ElroRixPacket).timestamp) != day) {
                Text(
                    day,
                    Modifier.padding(16.dp, 16.dp, 16.dp, 4.dp),
                    color = AppColors.textSecondary,
                    fontSize = 12.sp
                )
            }
            Row(Modifier.fillMaxWidth().padding(16.dp, 8.dp)) {
                // A null domain shows as an empty label.
                Text(packet.domain ?: "", Modifier.weight(1f), color = AppColors.onBackground, fontSize = 14.sp)
                Text(timeFormat.format(packet.timestamp), color = AppColors.textSecondary, fontSize = 12.sp)
            }
            HorizontalDivider(color = AppColors.divider)
        }
    }

    /** The local date of a time, as the list's date lines show it. */
    fun dayText(time: Long): String {
        // Uses the default time zone, so the day boundary follows the device's local midnight.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        // Calendar.MONTH counts from 0, so March gives 2 and is shown as 3; year, month and day
        // are passed as the three format arguments of the string resource.
        return getString(R.string.youtube_date, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list is composed empty first and fills in when the fetch adds its rows.
        setContent { Scaffold { paddingValues -> ListContent(paddingValues) } }
        loading.value = true
        // Runs once per creation, unlike the summary screen's reload on every start, and the
        // database read stays off the main thread.
        MainApplication.instance.executor.execute {
            // The newest blocked requests (TaskRunnable2 25).
            listState.addAll(DaoManager.instance.fetchElroRixPacketList())
            loading.value = false
        }
    }
}
