package jp.velberia.adblock.ui_elrorix.youtube

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import app.ui.lambda.AdBlockDialogs
import java.util.Calendar
import jp.velberia.adblock.MainApplication
import jp.velberia.adblock.R
import jp.velberia.adblock.db.DaoManager
import jp.velberia.adblock.ui.youtube.YoutubeTaskActivity
import kotlinx.coroutines.launch
import ui.theme.AppColors
import video.YoutubeVideo
import youtube.elrorix.lambda.FragmentTask
import youtube.elrorix.lambda.ListFragmentAction
import youtube.elrorix.lambda.VideoItemAction

/**
 * The YouTube history and likes of the ElroRix UI (edition 3), in YoutubeTaskActivity beside the
 * player: two tabs (history grouped by day, likes), a tap plays a video, the heart likes it (at most
 * 100), a swipe to the left reveals the delete button of a history row.
 */
class ElroRixYoutubeListFragment : Fragment() {

    /** The tabs: route and title. The first is the history, the second the likes. */
    val mItems: List<Pair<String, Int>> = listOf(
        "history" to R.string.youtube_history,
        "like" to R.string.youtube_like,
    )

    /** The history, newest first (videos deleted from it but kept as likes are not in it). */
    val historyItems = mutableStateListOf<YoutubeVideo>()

    /** The liked videos, newest first. */
    val likeItems = mutableStateListOf<YoutubeVideo>()

    /** The message shown in a dialog; empty: none. */
    val message = mutableStateOf("")

    /** The lists are being read. */
    val loading = mutableStateOf(false)

    /** The tab shown: 0 history, 1 likes (kept on the activity as isHistory). */
    val tab = mutableIntStateOf(0)

    /** Counts the changes of a video's like, so its rows draw the heart again. */
    val revision = mutableIntStateOf(0)

    /** A like or unlike is being stored; further taps on hearts wait for it. */
    @Volatile
    var loaded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent { ListScreen() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tab.intValue = if ((requireActivity() as YoutubeTaskActivity).isHistory) 0 else 1
        loadLists()
    }

    /** Shown again over the player: the tab asked for, and the lists as stored now. */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            val activity = requireActivity() as YoutubeTaskActivity
            tab.intValue = if (activity.isHistory) 0 else 1
            if (activity.needsRefresh) {
                activity.needsRefresh = false
            }
            loadLists()
        }
    }

    /** Reads the stored videos on the background executor; parental control shows none. */
    fun loadLists() {
        if (com.bumptech.glide.f_2.I(requireActivity())) {
            return
        }
        loading.value = true
        MainApplication.instance.executor.execute {
            val videos = DaoManager.instance.fetchYoutubeVideoList()
            val activity = activity ?: return@execute
            activity.runOnUiThread {
                historyItems.clear()
                historyItems.addAll(videos.filter { !it.isDeleted })
                likeItems.clear()
                likeItems.addAll(videos.filter { it.isLike })
                loading.value = false
            }
        }
    }

    /** A video's like changed: both lists follow (a new like goes to the top of the likes). */
    fun updateVideoItem(video: YoutubeVideo) {
        if (video.isLike && likeItems.none { it.id == video.id }) {
            likeItems.add(0, video)
        }
        revision.intValue++
    }

    /** The screen: top bar, the tab's list, the tabs, the loading and message dialogs. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ListScreen() {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.option_player), fontWeight = FontWeight.Bold) },
                    navigationIcon = {
                        IconButton(onClick = ListFragmentAction(this, 1)::invoke) {
                            Icon(painterResource(R.drawable.elrorix_arrow_left_on), null)
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = AppColors.background)
                )
            },
            bottomBar = {
                if (!com.bumptech.glide.f_2.I(requireActivity())) {
                    NavigationBar(containerColor = AppColors.background) {
                        mItems.forEachIndexed { index, item ->
                            NavigationBarItem(
                                selected = tab.intValue == index,
                                onClick = {
                                    tab.intValue = index
                                    (requireActivity() as YoutubeTaskActivity).isHistory = index == 0
                                },
                                icon = {
                                    Icon(painterResource(if (index == 0) R.drawable.nav_youtube else R.drawable.like_off_list), null)
                                },
                                label = { Text(stringResource(item.second)) }
                            )
                        }
                    }
                }
            },
            containerColor = AppColors.background
        ) { padding ->
            Box(Modifier.padding(padding).fillMaxSize()) {
                if (tab.intValue == 0) firstTab() else secondTab()
            }
        }
        AdBlockDialogs.LoadingDialog(loading.value)
        AdBlockDialogs.NoticeDialog(message.value.isNotEmpty(), message.value, ListFragmentAction(this, 0)::invoke)
    }

    /** The history: a day header above the first video of each day, rows that swipe to delete. */
    @Composable
    fun firstTab() {
        if (historyItems.isEmpty()) {
            EmptyList(R.string.youtube_history_null_title, R.string.youtube_history_null_detail)
            return
        }
        LazyColumn(Modifier.fillMaxSize()) {
            items(historyItems.size) { index ->
                val item = historyItems[index]
                Column(Modifier.fillMaxWidth()) {
                    if (index == 0 || !isSameDay(item.timestamp, historyItems[index - 1].timestamp)) {
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = item.timestamp
                        Text(
                            stringResource(R.string.youtube_date, calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DAY_OF_MONTH]),
                            Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp),
                            color = AppColors.textSecondary,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    SwipeDeleteRow(item)
                    HorizontalDivider(color = AppColors.divider)
                }
            }
        }
    }

    /** The likes. */
    @Composable
    fun secondTab() {
        if (likeItems.isEmpty()) {
            EmptyList(R.string.youtube_like_null_title, R.string.youtube_like_null_detail)
            return
        }
        LazyColumn(Modifier.fillMaxSize()) {
            items(likeItems.size) { index ->
                Column(Modifier.fillMaxWidth()) {
                    videoItem(likeItems[index])
                    HorizontalDivider(color = AppColors.divider)
                }
            }
        }
    }

    /** A history row: swiped from the right it shows the delete button, which deletes the video. */
    @Composable
    fun SwipeDeleteRow(item: YoutubeVideo) {
        val state = rememberSwipeToDismissBoxState(confirmValueChange = { it != SwipeToDismissBoxValue.StartToEnd })
        val scope = rememberCoroutineScope()
        SwipeToDismissBox(
            state = state,
            enableDismissFromStartToEnd = false,
            backgroundContent = {
                Box(
                    Modifier.fillMaxSize().background(AppColors.error).clickable {
                        MainApplication.instance.executor.execute(FragmentTask(1, this@ElroRixYoutubeListFragment, item))
                        scope.launch { state.reset() }
                    },
                    contentAlignment = Alignment.CenterEnd
                ) {
                    Row(Modifier.padding(end = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                        Image(painterResource(R.drawable.elrorix_delete), null)
                        Text(stringResource(R.string.youtube_delete), color = Color.White)
                    }
                }
            }
        ) {
            videoItem(item)
        }
    }

    /** A video: thumbnail, title and author (a tap plays it), and the heart (like / unlike). */
    @Composable
    fun videoItem(item: YoutubeVideo) {
        revision.intValue
        Row(
            Modifier.fillMaxWidth().background(AppColors.background).clickable(onClick = VideoItemAction(0, this, item)::invoke).padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painterResource(R.drawable.back_default), null, Modifier.size(96.dp, 54.dp))
            Column(Modifier.weight(1f).padding(horizontal = 8.dp)) {
                Text(item.title ?: "", color = AppColors.onBackground, fontSize = 15.sp, maxLines = 2)
                Text(stringResource(R.string.youtube_author, item.author ?: ""), color = AppColors.textSecondary, fontSize = 13.sp)
            }
            IconButton(onClick = VideoItemAction(1, this@ElroRixYoutubeListFragment, item)::invoke) {
                Icon(
                    painterResource(if (item.isLike) R.drawable.like_on_list else R.drawable.like_off_list),
                    stringResource(R.string.youtube_like),
                    tint = Color.Unspecified
                )
            }
        }
    }

    /** An empty list: its title and hint, and the way to the guide. */
    @Composable
    fun EmptyList(title: Int, detail: Int) {
        val parental = com.bumptech.glide.f_2.I(requireActivity())
        Column(
            Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (!parental) {
                Text(stringResource(title), color = AppColors.onBackground, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            }
            Text(
                stringResource(if (parental) R.string.youtube_parent_null_detail else detail),
                Modifier.padding(top = 8.dp),
                color = AppColors.textSecondary
            )
            Text(
                stringResource(R.string.youtube_guide_open),
                Modifier.padding(top = 16.dp).clickable(onClick = ListFragmentAction(this@ElroRixYoutubeListFragment, 2)::invoke),
                color = AppColors.link,
                textDecoration = TextDecoration.Underline
            )
        }
    }

    /** Whether both times fall on the same local calendar day (the day the header shows). */
    private fun isSameDay(first: Long, second: Long): Boolean {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = first
        val firstDay = calendar[Calendar.YEAR] * 10000 + calendar[Calendar.MONTH] * 100 + calendar[Calendar.DAY_OF_MONTH]
        calendar.timeInMillis = second
        return firstDay == calendar[Calendar.YEAR] * 10000 + calendar[Calendar.MONTH] * 100 + calendar[Calendar.DAY_OF_MONTH]
    }
}
