/*
 * Shows blocked-request statistics for five period tabs, with links to a graph screen and to the
 * latest-requests list. Each time the screen starts, onStart reads the data for every period on
 * the application executor. loadPagerData then hands that array to the main thread, where
 * showPeriod writes the selected period's strings into three mutable states that the cards read.
 * Tapping a tab changes selectedTab, which recolours the tabs and, once the data has arrived,
 * swaps the card texts. Tapping a card passes that card's type and the tab index to the graph
 * screen.
 */
package jp.velberia.adblock.ui_elrorix.history

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import historytabs.HistoryTabs
import app.ui.lambda.AdBlockDialogs
import jp.velberia.adblock.db.DaoManager
import jp.velberia.adblock.MainApplication
import jp.velberia.adblock.ui_elrorix.data.ElroRixGraphActivity
import jp.velberia.adblock.vpn.model.PagerData
import jp.velberia.adblock.R
import ui.theme.AppColors

/** 広告遮断履歴画面 */
class ElroRixHistoryActivity : ComponentActivity() {

    /**
     * Indexed by tab position, so it needs an entry for each index from 0 to 4; it stays
     * uninitialized until the first load posts back, which is why selectTab checks it before use.
     */
    lateinit var pagerData: Array<PagerData>
    /**
     * Index of the highlighted period tab, from 0 to 4; the tab backgrounds and showPeriod read
     * it, and it is sent as the period extra.
     */
    val selectedTab = mutableIntStateOf(0)
    /**
     * These three hold the card texts and stay empty until the first load: titleState is the
     * period's count on the wide card, subtitleState its saved time on the left card, and
     * footerState its saved traffic on the right card.
     */
    val titleState = mutableStateOf("")
    val subtitleState = mutableStateOf("")
    val footerState = mutableStateOf("")

    /**
     * The whole screen is one vertically scrolling column inside the Scaffold's padding; it
     * recomposes whenever selectedTab or any of the card states changes.
     */
    @Composable
    fun Content(paddingValues: PaddingValues) {
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .background(AppColors.background)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // Period tabs
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max)
                    .padding(16.dp)
                    .border(1.dp, AppColors.onBackground, RoundedCornerShape(24.dp))
            ) {
                // Five equal-width tabs share the bordered row; IntrinsicSize.Max on the row gives
                // it the height of its tallest tab, so the fillMaxHeight dividers span the full
                // row.
                for (i in 0 until 5) {
                    val label = stringResource(AdBlockDialogs.getTabLabelRes(i))
                    // Each corner comes from HistoryTabs by tab index and corner number 0 to 3, in
                    // RoundedCornerShape's order of top-start, top-end, bottom-end, bottom-start;
                    // the same shape clips the touch ripple and draws the selected background.
                    val shape = RoundedCornerShape(
                        CornerSize(HistoryTabs.tabCornerRadius(i, 0).dp),
                        CornerSize(HistoryTabs.tabCornerRadius(i, 1).dp),
                        CornerSize(HistoryTabs.tabCornerRadius(i, 2).dp),
                        CornerSize(HistoryTabs.tabCornerRadius(i, 3).dp),
                    )
                    // Modifier order matters here: clip comes before clickable so the ripple stays
                    // inside the shape, and the background follows so that only the selected tab
                    // is filled with the primary colour.
                    Text(
                        text = label,
                        modifier = Modifier
                            .weight(1f)
                            .clip(shape)
                            .clickable { selectTab(i) }
                            .background(
                                if (selectedTab.intValue == i) AppColors.primary else Color.Transparent,
                                shape
                            )
                            .padding(6.dp),
                        color = AppColors.onBackground,
                        fontSize = 13.sp,
                        textAlign = TextAlign.Center,
                    )
                    // A 1 dp line goes only between neighbouring tabs, so five tabs get four
                    // dividers and none of them touches the rounded border.
                    if (i != 4) {
                        Spacer(
                            modifier = Modifier
                                .fillMaxHeight()
                                .width(1.dp)
                                .background(AppColors.onBackground)
                        )
                    }
                }
            }
            // Wide card with the period's count; tapping it opens the graph as type 0 for the
            // currently selected tab.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .clip(CardDefaults.shape)
                    .clickable { openGraph(type = 0, period = selectedTab.intValue) },
                colors = CardDefaults.cardColors(containerColor = AppColors.primary),
            ) {
                Text(titleState.value)
            }
            // Opens the latest-requests list; the intent carries no extras, so the selected tab is
            // not passed on.
            Row(
                modifier = Modifier
                    .clickable {
                        startActivity(Intent(this@ElroRixHistoryActivity, ElroRixHistoryListActivity::class.java))
                    }
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.tab_latest),
                    modifier = Modifier.weight(1f),
                    color = AppColors.onBackground,
                    fontSize = 16.sp,
                )
                Image(
                    painter = painterResource(R.drawable.elrorix_arrow),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(AppColors.onBackground),
                )
            }
            // The 16 dp bottom padding spaces the divider from the card row below it.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(0.dp, 0.dp, 0.dp, 16.dp),
                color = AppColors.divider,
            )
            // Two half-width cards: the left one (type 1) shows saved time and the right one (type
            // 2) shows saved traffic; their 8 dp inner paddings leave a 16 dp gap between them.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(0.dp, 0.dp, 8.dp, 0.dp)
                        .clip(CardDefaults.shape)
                        .clickable { openGraph(type = 1, period = selectedTab.intValue) },
                    colors = CardDefaults.cardColors(containerColor = AppColors.primary),
                ) {
                    Text(subtitleState.value)
                }
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(8.dp, 0.dp, 0.dp, 0.dp)
                        .clip(CardDefaults.shape)
                        .clickable { openGraph(type = 2, period = selectedTab.intValue) },
                    colors = CardDefaults.cardColors(containerColor = AppColors.primary),
                ) {
                    Text(footerState.value)
                }
            }
        }
    }

    /**
     * Starts the graph screen with two int extras: "type" for the tapped card (0 count, 1 saved
     * time, 2 saved traffic) and "period" for the tab index from 0 to 4.
     */
    fun openGraph(type: Int, period: Int) {
        val intent = Intent(this, ElroRixGraphActivity::class.java)
        intent.putExtra("type", type)
        intent.putExtra("period", period)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only builds the UI; loading is left to onStart, so the cards show empty text until it
        // finishes.
        setContent { Scaffold { paddingValues -> Content(paddingValues) } }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the graph or list screen, so the figures
        // are read afresh each time, and the database read happens off the main thread.
        MainApplication.instance.executor.execute {
            loadPagerData()
        }
    }

    /**
     * Reads the counts of the five periods and shows those of the selected one (TaskRunnable2 24,
     * which is not in the build yet).
     */
    fun loadPagerData() {
        // Runs on the executor thread; only the read happens here, and every state write is posted
        // to the main thread below.
        val list = DaoManager.instance.pagerData
        // pagerData and the Compose states are set together on the main thread, and list is
        // indexed by the tab selected at that moment, so a tab tapped during the load is honoured.
        runOnUiThread {
            pagerData = list
            showPeriod(list[selectedTab.intValue])
        }
    }

    /** A period tab tapped: it is selected and its counts are shown (ActivityClickAction's case). */
    fun selectTab(index: Int) {
        // Changing the selection recolours the tabs even before any data exists; if pagerData is
        // not loaded yet, loadPagerData fills the card texts later using this index.
        selectedTab.intValue = index
        if (::pagerData.isInitialized) {
            showPeriod(pagerData[index])
        }
    }

    /** The count, the saved traffic and the saved time of a period on the three cards. */
    private fun showPeriod(data: PagerData) {
        // The strings come from the PagerData already formatted; the two saved-value getters
        // receive this activity.
        titleState.value = data.countString
        footerState.value = data.getSavedTrafficString(this)
        subtitleState.value = data.getSavedTimeString(this)
    }
}
