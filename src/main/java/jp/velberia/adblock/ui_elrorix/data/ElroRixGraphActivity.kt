/*
 * Shows a history graph of ElroRixPacket records for one measure (count, saved traffic or saved
 * time) over a chosen period. onCreate reads the graph type and period from the intent, loads
 * packets on the application executor and, back on the UI thread, stores them and calls
 * updateChart. updateChart builds time slots in timestamps, sums the packets into one entry per
 * slot, sets the summary text and puts a fresh chart view into chartContainer. The Compose content
 * shows that summary, a button that opens a bottom sheet of periods, and the container; picking a
 * period runs the same load again. isLoading ties the loading dialog to each load and keeps the
 * container from drawing before data has arrived.
 */
package jp.velberia.adblock.ui_elrorix.data

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import chart.ChartFillFormatter
import app.ui.lambda.AdBlockDialogs
import graph.GraphValueFormatter
import jp.velberia.adblock.MainApplication
import jp.velberia.adblock.vpn.DataAccessManager
import jp.velberia.adblock.vpn.model.ElroRixPacket
import jp.velberia.adblock.vpn.model.PagerData
import kotlinx.coroutines.launch
import jp.velberia.adblock.R
import z8.c_2
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs
import ui.theme.AppColors
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.ui.res.stringResource
import app.elrorix.ui.ActivityCallbacks
import jp.velberia.adblock.ui_elrorix.browser.NavigateUpButton
import app.theme.ThemeStyles

/**
 * Holds the loaded packets, the chosen period and the graph kind as activity state. period,
 * isLoading and summaryText are Compose state so the UI follows them, while packets, timestamps,
 * chart and chartContainer are plain fields, written in the shown code only on the UI thread.
 */
class ElroRixGraphActivity : ComponentActivity() {

    companion object {
        /** Read by the merged classes' cases to load this class before they use it. */
        @JvmField
        val defaultType = 0

        /**
         * Turns a raw value v into text in the unit of the activity's graphType by loading it into
         * a throwaway PagerData and using its formatter. Count truncates, so 2.9f shows as 2, and
         * traffic and time truncate to Long. Any graphType outside 0..2 gives an empty string.
         */
        @JvmStatic
        fun formatValue(activity: ElroRixGraphActivity, v: Float): String {
            val data = PagerData()
            return when (activity.graphType) {
                0 -> { // Count
                    data.count = v.toInt()
                    activity.getString(R.string.unit_count_extend, data.getCountString())
                }

                1 -> { // Traffic
                    data.savedTraffic = v.toLong()
                    data.getSavedTrafficString(activity)
                }

                2 -> { // Time
                    data.savedTime = v.toLong()
                    data.getSavedTimeString(activity)
                }

                else -> {
                    ""
                }
            }
        }
    }

    val dateFormat = SimpleDateFormat("MM/dd", Locale.getDefault())

    /**
     * Set once in onCreate from the "type" extra; it picks the unit in formatValue, the value
     * summed per packet, the summary text and the title.
     */
    private var graphType = 0 // 0: Count, 1: Traffic, 2: Time
    /**
     * Labels indexed by period value 0..5, so the button text and the highlighted sheet row come
     * from the same index; a period outside 0..5 would make the button's lookup throw.
     */
    private val historySelectIds = arrayOf(
        R.string.history_select_2,
        R.string.history_select_1,
        R.string.history_select_3,
        R.string.history_select_4,
        R.string.history_select_5,
        R.string.history_select_6
    )

    /**
     * Replaced by a new view on every updateChart call and null until the first one, which the
     * AndroidView update check relies on.
     */
    private var chart: c_2? = null
    /**
     * Set by the AndroidView factory; while it is null, updateChart does nothing.
     */
    private var chartContainer: FrameLayout? = null
    /**
     * Packets of the current period, replaced whole on the UI thread after each load; the slot
     * walk in updateChart expects them in ascending timestamp order.
     */
    private val packets = mutableListOf<ElroRixPacket>()
    /**
     * Selected period 0..5. Changing it in the sheet recomposes the button label and the
     * highlight, and each load compares the value it started with against it to drop stale
     * results.
     */
    val period = mutableIntStateOf(1)

    /**
     * True from the start of a load until its result is applied; it shows the loading dialog and
     * holds back the AndroidView update from drawing.
     */
    private val isLoading = mutableStateOf(false)

    /**
     * Total for the shown period in the graph's unit, written by updateChart; it stays empty when
     * graphType is outside 0..2.
     */
    private val summaryText = mutableStateOf("")

    /**
     * Slot bounds rebuilt by every updateChart: slot i covers timestamps[i] up to but not
     * including timestamps[i+1], so there are size-1 entries.
     */
    val timestamps = mutableListOf<Long>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both extras have defaults when absent: type falls back to 0 (count) and period to 1.
        graphType = intent.getIntExtra("type", 0)
        val period = intent.getIntExtra("period", 1)
        this.period.intValue = period
        setContent {
            Scaffold(topBar = { RenderTopBar() }) { innerPadding -> RenderContent(innerPadding) }
        }

        isLoading.value = true
        MainApplication.instance.executor.execute {
            // The list is filled and reversed on the executor thread, then copied into packets on
            // the UI thread just before updateChart, so the chart never sees a partly loaded list.
            val requested = this.period.intValue
            val loaded = mutableListOf<ElroRixPacket>()

            // Create DAO and get packets
            loaded.addAll(DataAccessManager.getElroRixPacketDAO().listAllElroRixPackets(requested))

            // The slot walk in updateChart reads packets front to back and expects ascending
            // timestamps, so the list is reversed here before use.
            loaded.reverse()

            runOnUiThread {
                // If the period changed while this load ran, the result is dropped; the load
                // started for the new period applies its own result, and isLoading stays true
                // until it does.
                if (requested == this.period.intValue) {
                    packets.clear()
                    packets.addAll(loaded)
                    updateChart()
                    isLoading.value = false
                }
            }

        }
    }

    /**
     * Rebuilds the graph from packets, period and graphType: works out slot bounds, sums packet
     * values into slots, updates summaryText and sets up a new chart view. It must run on the UI
     * thread after packets is filled, and it returns without effect while chartContainer is null.
     */
    fun updateChart() {
        chartContainer?.let { container ->
            chart?.let {
                // The old view is removed first, so the container only ever holds one chart.
                container.removeView(it)
            }
            val newChart = c_2(this)
            chart = newChart
            chartContainer?.addView(newChart)
            chart?.run {
                // Set chart properties
                layoutParams.apply {
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }.let {
                    layoutParams = it
                }

                // Dragging is on and scaling is off, so the chart is panned rather than zoomed
                // once the visible range is capped further down.
                setTouchEnabled(true)
                setDragEnabled(true)
                setScaleEnabled(false)
                setDrawGridBackground(false)
                description.a = false
                legend.a = false

                setDoubleTapToZoomEnabled(false)

                // X-axis settings
                xAxis.q = false
                xAxis.j = i9.f_2.c(1.5f)
                xAxis.A = 2
                xAxis.p = true
                xAxis.o = 1f
                xAxis.p = true

                // Axis text follows the app theme: white in dark mode, black_1 otherwise.
                xAxis.e =
                    getColor((if (ThemeStyles.isDarkMode) R.color.white else R.color.black_1))

                // Y-axis settings (right side)
                axisRight.v = true
                axisRight.x = 0f
                axisRight.y = abs(axisRight.w - axisRight.x)
                axisRight.q = false
                axisRight.r = false
                axisRight.n = 5
                axisRight.e =
                    getColor((if (ThemeStyles.isDarkMode) R.color.white else R.color.black_1))

                axisLeft.a = false

                val entries = ArrayList<b9.c_2>()
                val calendar = Calendar.getInstance()
                // The calendar is cut back to today's local midnight; every period below starts
                // from this point except the non-empty case of period 5.
                calendar.set(Calendar.MILLISECOND, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                timestamps.clear()

                when (this@ElroRixGraphActivity.period.intValue) {
                    // Today: hourly bounds from midnight up to the first hour not before now, plus
                    // that hour. At 14:20 this gives 00:00 through 14:00 and then 15:00, so 15
                    // hourly slots, the last one covering the current hour.
                    0 -> {
                        // Set start time to midnight of today
                        val endTime = System.currentTimeMillis()
                        while (calendar.timeInMillis < endTime) {
                            timestamps.add(calendar.timeInMillis)
                            calendar.add(Calendar.HOUR_OF_DAY, 1)
                        }
                        timestamps.add(calendar.timeInMillis)
                    }

                    // Yesterday: 25 hourly bounds from yesterday 00:00 to today 00:00, giving 24
                    // slots.
                    1 -> {
                        // Start from midnight yesterday
                        calendar.add(Calendar.DAY_OF_MONTH, -1)
                        for (i in 0..24) {
                            timestamps.add(calendar.timeInMillis)
                            calendar.add(Calendar.HOUR_OF_DAY, 1)
                        }
                    }

                    // Seven days: midnights from six days ago through today (7 bounds) and then
                    // now, so 7 daily slots, the last being today so far.
                    2 -> {
                        // Set start time to 6 days ago at midnight
                        calendar.add(Calendar.DAY_OF_MONTH, -6)
                        for (i in 0..6) {
                            timestamps.add(calendar.timeInMillis)
                            calendar.add(Calendar.DAY_OF_MONTH, 1)
                        }
                        timestamps.add(System.currentTimeMillis())
                    }

                    // Thirty days: 30 midnights and then now, giving 30 daily slots.
                    3 -> {
                        // Set start time to 29 days ago at midnight
                        calendar.add(Calendar.DAY_OF_MONTH, -29)
                        for (i in 0..29) {
                            timestamps.add(calendar.timeInMillis)
                            calendar.add(Calendar.DAY_OF_MONTH, 1)
                        }
                        timestamps.add(System.currentTimeMillis())
                    }

                    // Last calendar month: the day is set to 1 before stepping back a month, so
                    // the walk starts on the month's first day. A 30-day month yields 30 midnights
                    // plus the first of this month: 31 bounds and 30 slots.
                    4 -> {
                        // Set start time to the first day of the last month
                        calendar.set(Calendar.DAY_OF_MONTH, 1)
                        calendar.add(Calendar.MONTH, -1)
                        val currentMonth = calendar.get(Calendar.MONTH)
                        // Add one timestamp per day of that month
                        while (currentMonth == calendar.get(Calendar.MONTH)) {
                            timestamps.add(calendar.timeInMillis)
                            calendar.add(Calendar.DAY_OF_MONTH, 1)
                        }
                        timestamps.add(calendar.timeInMillis)
                    }

                    5 -> {
                        // With no packets, the layout is the same 30 days as period 3.
                        if (packets.isEmpty()) {
                            calendar.add(Calendar.DAY_OF_MONTH, -29)
                            for (i in 0..29) {
                                timestamps.add(calendar.timeInMillis)
                                calendar.add(Calendar.DAY_OF_MONTH, 1)
                            }
                            timestamps.add(System.currentTimeMillis())
                        } else {
                            // Handle case for all entries
                            val startTime = packets[0].timestamp
                            calendar.timeInMillis = startTime
                            calendar.set(Calendar.MILLISECOND, 0)
                            calendar.set(Calendar.SECOND, 0)
                            calendar.set(Calendar.MINUTE, 0)
                            calendar.set(Calendar.HOUR_OF_DAY, 0)
                            val endTime = System.currentTimeMillis()
                            while (calendar.timeInMillis < endTime) {
                                timestamps.add(calendar.timeInMillis)
                                calendar.add(Calendar.DAY_OF_MONTH, 1)
                            }
                            timestamps.add(calendar.timeInMillis)
                            // Fewer than 30 bounds are replaced by 30 daily bounds ending at the
                            // last midnight reached. The calendar steps back 30 days, then each
                            // pass advances one day before adding. Ending at tomorrow's midnight,
                            // this gives bounds from 28 days ago through tomorrow, which is 29
                            // slots.
                            if (timestamps.size < 30) {
                                timestamps.clear()
                                calendar.add(Calendar.DAY_OF_MONTH, -30)
                                for (i in 0..29) {
                                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                                    timestamps.add(calendar.timeInMillis)
                                }
                            }
                        }
                    }
                }
                // One entry per time slot
                for (i in 0..<timestamps.size - 1) {
                    entries.add(b9.c_2(i))
                }

                // pagerData collects the total across all slots for the summary line.
                val pagerData = PagerData()
                var packetIndex = 0
                var currentIndex = 0
                // Walks packets and slots together. A packet inside the current slot is added and
                // the next packet taken; a packet at or past the slot's end moves on a slot
                // without using up the packet; a packet before the slot's start is skipped.
                // Packets after the last bound are left out. For example, bounds 0, 10, 20 and
                // packet times 5, 12, 25 put 5 in slot 0, 12 in slot 1 and 25 in neither.
                while (currentIndex < timestamps.size - 1 && packetIndex < packets.size) {
                    val packet = packets[packetIndex]
                    if (packet.timestamp >= timestamps[currentIndex] && packet.timestamp < timestamps[currentIndex + 1]) {
                        // Count adds 1 per packet, so three packets in one slot give 3. Traffic
                        // and time add the packet's own amount, as a Float for the entry and as a
                        // Long in pagerData.
                        val value = when (graphType) {
                            0 -> { // Count
                                pagerData.count++
                                1f
                            }

                            1 -> { // Traffic
                                val sum = packet.savedTraffic.toFloat()
                                pagerData.savedTraffic += packet.savedTraffic
                                sum
                            }

                            2 -> { // Time
                                val sum = packet.savedTime.toFloat()
                                pagerData.savedTime += packet.savedTime
                                sum
                            }

                            else -> 0f
                        }
                        entries[currentIndex].a += value
                    } else if (packet.timestamp >= timestamps[currentIndex + 1]) {
                        // Move to next timestamp if packet time is beyond the current range
                        currentIndex++
                        continue
                    }
                    packetIndex++
                }

                // The summary uses the same formatters as formatValue, but on the summed totals.
                when (graphType) {
                    0 -> summaryText.value =
                        getString(R.string.unit_count_extend, pagerData.getCountString())

                    1 -> summaryText.value = pagerData.getSavedTrafficString(this@ElroRixGraphActivity)
                    2 -> summaryText.value = pagerData.getSavedTimeString(this@ElroRixGraphActivity)
                }

                xAxis.f = GraphValueFormatter(this@ElroRixGraphActivity, 0)
                axisRight.f = GraphValueFormatter(this@ElroRixGraphActivity, 1)

                // If the view already holds data whose i is non-empty, the object returned by b(0)
                // receives the new entries and the refresh calls run on the data and the chart.
                // Otherwise a new b9.e_2 is built from entries and wrapped in a b9.d_2.
                if (this.data != null &&
                    (this.data as b9.d_2).i
                        ?.isNotEmpty() == true
                ) {
                    ((this.data as b9.d_2).b(0) as b9.e_2).apply {
                        o = entries
                        a()
                    }

                    (this.data as b9.d_2).a()
                    e()
                } else {
                    // Line and fill both use blue2; value text follows the theme in the same way
                    // as the axes.
                    val lineColor = this@ElroRixGraphActivity.getColor(R.color.blue2)
                    val fillColor = this@ElroRixGraphActivity.getColor(R.color.blue2)
                    val textColor = this@ElroRixGraphActivity.getColor(
                        (if (ThemeStyles.isDarkMode) R.color.white else R.color.black_1)
                    )
                    // Set the new data
                    this.data = b9.e_2("ElroRixGraphActivity", entries).apply {
                        k = false
                        B = true
                        J = false
                        A = i9.f_2.c(1.5f)
                        F = i9.f_2.c(3f)
                        // D and a are created if null and then cleared, so only the single color
                        // added here remains in each; b is cleared without a null check.
                        if (D == null) {
                            D = ArrayList()
                        }
                        D.clear()
                        D.add(lineColor)
                        if (a == null) {
                            a = ArrayList()
                        }
                        a.clear()
                        a.add(fillColor)
                        b.clear()
                        b.add(textColor)
                        v = false
                        I = ChartFillFormatter(this@run, 8)
                        y = ContextCompat.getDrawable(this@ElroRixGraphActivity, R.drawable.fade_elrorix)
                        f = GraphValueFormatter(this@ElroRixGraphActivity, 2)
                    }
                        .run {
                            b9.d_2(this)
                        }.apply { f() }
                }
                // At most 7 x units are shown at once, so longer periods such as the 30-slot ones
                // are reached by dragging.
                setVisibleXRangeMaximum(7f)
                // Refresh the chart
                a()
                invalidate()
            }
        }
    }

    /** The top bar: the graph kind's title (count, traffic, time) and the back button. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun RenderTopBar() {
        // Any graphType other than 1 or 2 gets the count title, which matches the default of the
        // type extra.
        val titleRes = when (graphType) {
            1 -> R.string.history_title_traffic
            2 -> R.string.history_title_time
            else -> R.string.history_title_count_block
        }
        TopAppBar(
            title = { Text(stringResource(titleRes), color = AppColors.onPrimary) },
            navigationIcon = { NavigateUpButton { ActivityCallbacks(this, 5)() } },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = AppColors.primary)
        )
    }

    /**
     * Lays out the summary, the period button and the chart host, plus the period sheet and the
     * loading dialog. showBottomSheet is remembered in the composition, while period and
     * summaryText live on the activity.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun RenderContent(paddingValues: PaddingValues) {
        val sheetState = rememberModalBottomSheetState()
        val scope = rememberCoroutineScope()
        val showBottomSheet = remember { mutableStateOf(false) }

        Column(
            modifier = Modifier.padding(paddingValues).fillMaxSize()
                .background(AppColors.background),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = summaryText.value,
                modifier = Modifier.padding(0.dp, 40.dp, 0.dp, 0.dp),
                color = AppColors.onBackground,
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold
            )

            TextButton(
                onClick = {
                    showBottomSheet.value = true
                },
                modifier = Modifier.padding(0.dp, 16.dp, 0.dp, 32.dp)
            ) {
                Text(
                    text = getString(historySelectIds[period.intValue]),
                    color = AppColors.onBackground
                )
            }

            // The factory only stores the FrameLayout; the chart is added later through
            // updateChart.
            AndroidView(
                factory = { context -> FrameLayout(context).also { chartContainer = it } },
                modifier = Modifier.fillMaxSize(),
                // A load that finished before the container was made is drawn once it is there.
                update = { if (chart == null && !isLoading.value) updateChart() }
            )
        }

        if (showBottomSheet.value) {
            ModalBottomSheet(
                onDismissRequest = {
                    showBottomSheet.value = false
                },
                sheetState = sheetState,
            ) {
                LazyColumn {
                    itemsIndexed(historySelectIds) { index, resId ->
                        val color = if (period.intValue != index) {
                            AppColors.onBackground
                        } else {
                            colorResource(R.color.blue2)
                        }
                        Text(
                            text = getString(resId),
                            color = color,
                            modifier = Modifier.fillMaxWidth()
                                .clickable {
                                    // period changes at once so the label and highlight update,
                                    // and the sheet is closed only after its hide animation
                                    // finishes, through invokeOnCompletion.
                                    period.intValue = index
                                    scope.launch { sheetState.hide() }.invokeOnCompletion {
                                        showBottomSheet.value = false
                                    }
                                    isLoading.value = true
                                    // This is the same load as in onCreate. Quick repeated picks
                                    // can start several loads; only a load whose requested period
                                    // still equals period when it finishes is applied.
                                    MainApplication.instance.executor.execute {
                                        val requested = period.intValue
                                        val loaded = mutableListOf<ElroRixPacket>()

                                        // Create DAO and get packets
                                        val packetDAO = DataAccessManager.getElroRixPacketDAO()
                                        loaded.addAll(packetDAO.listAllElroRixPackets(requested))

                                        loaded.reverse()

                                        runOnUiThread {
                                            if (requested == period.intValue) {
                                                packets.clear()
                                                packets.addAll(loaded)
                                                updateChart()
                                                isLoading.value = false
                                            }
                                        }

                                    }
                                }
                                .padding(16.dp)
                        )
                    }
                }
            }
        }
        // Shown while isLoading is true, which covers each load from its start until its result is
        // applied.
        AdBlockDialogs.LoadingDialog(isLoading.value)
    }
}
