package jp.velberia.adblock.ui_elrorix.history

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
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

    val loading = mutableStateOf(false)
    val listState = mutableStateListOf<Any>()
    val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    @Composable
    fun ListContent(paddingValues: PaddingValues) {
        HistoryList(
            Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(AppColors.background),
            null, null, null, null, null, false, null,
        ) {
            // listState holds Any, so each entry is shown through its toString.
            items(listState) { entry ->
                Text(entry.toString())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { Scaffold { paddingValues -> ListContent(paddingValues) } }
        // Set before the task is queued and cleared only once the executor runs it, so loading
        // stays true for that whole span.
        loading.value = true
        MainApplication.instance.executor.execute {
            loading.value = false
        }
    }
}
