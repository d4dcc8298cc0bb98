/*
 * Charts packet history for one metric, chosen by the "type" extra (0 count, 1 saved traffic, 2
 * saved time), over one period, chosen by the "period" extra as an index into periodLabels.
 * onCreate builds the toolbar and period selector, then queues a LoadDataTask on the shared
 * executor with a ProgressDialog. refreshChart reads the packets list, splits time into buckets
 * for the period, sums each packet's value into its bucket and rebuilds the chart. formatValue
 * renders a single raw value with the same PagerData formatting used for the title.
 */
package jp.velberia.adblock.ui.data;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.support.ColorIds;
import app.support.DrawableIds;
import jp.velberia.adblock.R;

import app.listeners.AxisLabelFormatter;
import app.listeners.ChartListener;
import app.listeners.ClickListener;
import app.listeners.LoadDataTask;

import com.bumptech.glide.d_2;

import i9.f_2;

import androidx.appcompat.app.ActionBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.ui.base.BaseActivity;
import jp.velberia.adblock.vpn.model.PacketData;
import jp.velberia.adblock.vpn.model.PagerData;

import z8.c_2;

public class PacketDataActivity extends BaseActivity {
    public static final int defaultType = 0;

    public String[] periodLabels;

    public LinearLayout graphLayout;
    public TextView titleText;
    public TextView selectText;
    public c_2 chart;

    /**
     * Picks both the title in onCreate and which PagerData field refreshChart and formatValue
     * accumulate.
     */
    public int dataType;
    /**
     * Indexes periodLabels and selects the bucket layout in refreshChart; a missing extra gives 1,
     * the second label.
     */
    public int period;
    /**
     * PacketData items that refreshChart needs to be non-null and sorted by ascending timestamp:
     * the bucketing loop only walks forward, and the "all" case takes element 0 as the earliest
     * packet.
     */
    public List packets;

    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd", Locale.getDefault());
    /**
     * Bucket boundaries rebuilt on each refreshChart call; bucket i covers timestamps[i] inclusive
     * to timestamps[i+1] exclusive, so n boundaries give n−1 buckets and chart entries.
     */
    public final ArrayList timestamps = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_packet_data);

        dataType = getIntent().getIntExtra("type", 0);
        period = getIntent().getIntExtra("period", 1);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            int title = 0;
            switch (dataType) {
                case 0:
                    title = R.string.history_title_count;
                    break;
                case 1:
                    title = R.string.history_title_traffic;
                    break;
                case 2:
                    title = R.string.history_title_time;
                    break;
            }

            supportActionBar.setTitle(title);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(new ClickListener(this, 0));
        }

        // The array index is the period value, so this order must match refreshChart's cases 0 to
        // 5; an out-of-range period makes the lookup below throw ArrayIndexOutOfBoundsException.
        periodLabels = new String[]{
                getString(R.string.history_select_2),
                getString(R.string.history_select_1),
                getString(R.string.history_select_3),
                getString(R.string.history_select_4),
                getString(R.string.history_select_5),
                getString(R.string.history_select_6)
        };

        graphLayout = findViewById(R.id.graph_layout);
        titleText = findViewById(R.id.title_text);
        selectText = findViewById(R.id.select_text);
        selectText.setText(periodLabels[period]);
        selectText.setOnClickListener(new ClickListener(this, 1));

        ProgressDialog pd = d_2.S(this);
        // onCreate never sets packets itself, so refreshChart must not run until something has
        // filled that field.
        MainApplication.instance.executor.execute(new LoadDataTask(this, pd, 0));
    }

    /**
     * Discards any previous chart and builds a new one that fills graphLayout, styles its axes for
     * the current theme, computes bucket boundaries for period, sums packets into them by
     * dataType, writes the total into titleText and binds the data.
     */
    public final void refreshChart() {
        if (chart != null) {
            graphLayout.removeView(chart);
        }

        chart = new c_2(this);
        graphLayout.addView(chart);

        ViewGroup.LayoutParams cp = chart.getLayoutParams();
        cp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        cp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        chart.setLayoutParams(cp);

        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);

        chart.setScaleEnabled(false);

        chart.setDrawGridBackground(false);

        // hide description and legend
        chart.getDescription().a = false;

        chart.getLegend().a = false;

        chart.setDoubleTapToZoomEnabled(false);

        chart.getXAxis().q = false;

        a9.a_2 xaxis = chart.getXAxis();
        float px = f_2.c(1.5f);
        xaxis.j = px;
        chart.getXAxis().A = 2;
        chart.getXAxis().p = true;
        xaxis = chart.getXAxis();
        xaxis.o = 1f;
        xaxis.p = true;

        int xaxisColorId;
        // Black_1 is used when U(this) returns 0 and white for any other value; the same choice is
        // repeated for the right axis and for the data set's value text.
        if (com.bumptech.glide.f_2.U(this) == 0) {
            xaxisColorId = ColorIds.black_1;
        } else {
            xaxisColorId = ColorIds.white;
        }
        chart.getXAxis().e = getColor(xaxisColorId);

        // right axis starts at zero and shows 5 labels
        a9.h_2 yaxis = chart.getAxisRight();
        yaxis.v = true;
        yaxis.x = 0;
        yaxis.y = Math.abs(yaxis.w - yaxis.x);
        yaxis.q = false;
        yaxis.r = false;
        yaxis.n = 5;

        int color;

        if (com.bumptech.glide.f_2.U(this) == 0) {
            color = ColorIds.black_1;
        } else {
            color = ColorIds.white;
        }
        yaxis.e = getColor(color);

        chart.getAxisLeft().a = false;


        ArrayList entries = new ArrayList();


        // Truncated to today's local midnight, the starting point every period case moves from.
        Calendar period = Calendar.getInstance();
        period.set(Calendar.MILLISECOND, 0);
        period.set(Calendar.SECOND, 0);
        period.set(Calendar.MINUTE, 0);
        period.set(Calendar.HOUR_OF_DAY, 0);

        timestamps.clear();
        switch (this.period) {
            case 0:
                // today
                long now = System.currentTimeMillis();
                // Adds hourly boundaries from midnight up to now, plus one more at the first hour
                // not before now; at 14:30 this gives 00:00 to 15:00, 16 boundaries and 15
                // buckets.
                while (period.getTimeInMillis() < now) {
                    timestamps.add(period.getTimeInMillis());
                    period.add(Calendar.HOUR_OF_DAY, 1);

                }
                timestamps.add(period.getTimeInMillis());
                break;

            case 1:
                // yesterday
                period.add(Calendar.DATE, -1);
                // Twenty-five boundaries from yesterday 00:00 give 24 hourly buckets on a day
                // without a clock change.
                for (int i = 0; i != 25; i++) {
                    timestamps.add(period.getTimeInMillis());
                    period.add(Calendar.HOUR_OF_DAY, 1);
                }
                break;

            case 2:
                // last 7 days
                period.add(Calendar.DATE, -6);
                for (int i = 0; i != 7; i++) {
                    timestamps.add(period.getTimeInMillis());
                    period.add(Calendar.DAY_OF_MONTH, 1);
                }
                // The final boundary is the current moment, so the last of the 7 buckets covers
                // today up to now.
                timestamps.add(System.currentTimeMillis());

                break;

            case 3:
                // last 30 days
                period.add(Calendar.DATE, -29);
                for (int i = 0; i != 30; i++) {
                    timestamps.add(period.getTimeInMillis());
                    period.add(Calendar.DATE, 1);
                }
                timestamps.add(System.currentTimeMillis());

                break;

            case 4:
                // last month
                period.set(Calendar.DAY_OF_MONTH, 1);
                period.add(Calendar.MONTH, -1);

                int month = period.get(Calendar.MONTH);
                while (month == period.get(Calendar.MONTH)) {
                    timestamps.add(period.getTimeInMillis());
                    period.add(Calendar.DATE, 1);
                }

                timestamps.add(period.getTimeInMillis());
                break;

            case 5:
                // all
                if (this.packets.size() == 0) {
                    period.add(Calendar.DATE, -29);
                    for (int i = 0; i != 30; i++) {
                        timestamps.add(period.getTimeInMillis());
                        period.add(Calendar.DATE, 1);
                    }
                    timestamps.add(System.currentTimeMillis());
                } else {
                    PacketData p = (PacketData) this.packets.get(0);
                    period.setTimeInMillis(p.getTimestamp());
                    period.set(Calendar.MILLISECOND, 0);
                    period.set(Calendar.SECOND, 0);
                    period.set(Calendar.MINUTE, 0);
                    period.set(Calendar.HOUR_OF_DAY, 0);
                    now = System.currentTimeMillis();

                    // Daily boundaries start at the midnight of the earliest packet and end at the
                    // first midnight not before now.
                    while (period.getTimeInMillis() < now) {
                        timestamps.add(period.getTimeInMillis());
                        period.add(Calendar.DATE, 1);
                    }

                    timestamps.add(period.getTimeInMillis());

                    // Short histories are replaced by 30 boundaries ending at that last midnight;
                    // if the first packet is 3 days old, the 5 boundaries become today−28 through
                    // tomorrow, giving 29 daily buckets.
                    if (timestamps.size() < 30) {
                        // must be >=30
                        timestamps.clear();
                        period.add(Calendar.DATE, -30);
                        for (int i = 0; i != 30; i++) {
                            period.add(Calendar.DATE, 1);
                            timestamps.add(period.getTimeInMillis());
                        }
                    }
                }
                break;
        }

        // One entry per bucket, created with its bucket index, even for buckets that receive no
        // packets.
        for (int i = 0; i != timestamps.size() - 1; i++) {
            entries.add(new b9.c_2(i));
        }

        // Used only to total the packets that land in a bucket, for titleText.
        PagerData pd = new PagerData();

        // Walks packets and buckets together: a packet inside bucket i is added and the next
        // packet taken; a packet at or after bucket i's end moves to the next bucket without
        // consuming the packet; a packet before bucket i is skipped. Packets past the last bucket
        // stop the loop.
        for (int i = 0, j = 0; i < timestamps.size() - 1 && j < this.packets.size(); ) {
            PacketData packetData = (PacketData) this.packets.get(j);

            if (packetData.getTimestamp() >= (Long) timestamps.get(i)
                    && packetData.getTimestamp() < (Long) timestamps.get(i + 1)) {

                b9.c_2 entry = (b9.c_2) entries.get(i);

                float value = entry.a;
                float increase = 0;

                switch (this.dataType) {
                    case 0:
                        // For counts each packet adds 1 to its bucket, so a bucket holding 3
                        // packets shows 3.
                        pd.count++;
                        increase = 1;
                        break;

                    case 1:
                        increase = packetData.getSavedTraffic();
                        pd.savedTraffic += packetData.getSavedTraffic();
                        break;

                    case 2:
                        increase = packetData.getSavedTime();
                        pd.savedTime += packetData.getSavedTime();
                        break;
                }

                value += increase;
                entry.a = value;
            } else if (packetData.getTimestamp() >= (Long) timestamps.get(i + 1)) {
                // move to next range
                i++;
                continue;
            }

            // move to next packet
            j++;
        }

        entries.size();


        switch (this.dataType) {
            case 0:
                titleText.setText(getString(R.string.unit_count_extend, pd.getCountString()));
                break;

            case 1:
                titleText.setText(pd.getSavedTrafficString(this));
                break;

            case 2:
                titleText.setText(pd.getSavedTimeString(this));
                break;
        }

        chart.getXAxis().f = new AxisLabelFormatter(this, 0);
        chart.getAxisRight().f = new AxisLabelFormatter(this, 1);

        b9.e_2 set1;

        // With no data set on the chart, a new set is built and styled from entries; otherwise the
        // chart's first set takes the new entries in place.
        if (chart.getData() == null || ((b9.d_2) chart.getData()).i == null
                || ((b9.d_2) chart.getData()).i.size() <= 0) {
            set1 = new b9.e_2("PacketDataActivity", entries);
            set1.k = false;
            set1.B = true;
            set1.J = false;

            px = f_2.c(1.5f);
            set1.A = px;
            px = f_2.c(3);
            set1.F = px;

            int fillId = ColorIds.primary;
            int fillColor = getColor(fillId);
            // Each color list is created if absent and cleared before the add, so it ends up
            // holding just the one primary color.
            if (set1.D == null) {
                set1.D = new ArrayList();
            }
            set1.D.clear();
            set1.D.add(Integer.valueOf(fillColor));

            int colorId = ColorIds.primary;
            int colors = getColor(colorId);
            if (set1.a == null) {
                set1.a = new ArrayList();
            }
            set1.a.clear();
            set1.a.add(Integer.valueOf(colors));

            int idx;
            if (com.bumptech.glide.f_2.U(this) == 0) {
                idx = 0;
            } else {
                idx = 1;
            }

            int valueColorId;
            if (idx != 0) {
                valueColorId = ColorIds.white;
            } else {
                valueColorId = ColorIds.black_1;
            }
            int valueColor = getColor(valueColorId);

            ArrayList list = set1.b;
            list.clear();
            list.add(Integer.valueOf(valueColor));

            set1.v = false;
            set1.I = new ChartListener(this);
            set1.y = androidx.core.content.ContextCompat.getDrawable(this, DrawableIds.fade_primary);
            set1.f = new AxisLabelFormatter(this, 2);

            // Data is attached only after the set is fully styled.
            b9.b_2 data = new b9.d_2(set1);
            data.f();
            chart.setData(data);

        } else {
            set1 = (b9.e_2) ((b9.d_2) chart.getData()).b(0);
            set1.o = entries;
            set1.a();
            ((b9.d_2) chart.getData()).a();

            chart.e();
        }

        // At most 7 buckets are visible at a time; dragging, enabled above, scrolls through longer
        // periods.
        chart.setVisibleXRangeMaximum(7);

        chart.a();
        chart.invalidate();
    }

    /**
     * Puts val into a fresh PagerData field for the activity's dataType so the same string
     * builders as the title apply; the casts truncate toward zero, so 2.9 becomes a count of 2,
     * and a dataType outside 0 to 2 returns an empty string.
     */
    public static String formatValue(PacketDataActivity activity, float val) {
        PagerData pd = new PagerData();
        String result = "";

        switch (activity.dataType) {
            case 0:
                pd.count = (int) val;
                result = activity.getString(R.string.unit_count_extend, pd.getCountString());
                break;

            case 1:
                pd.savedTraffic = (long) val;
                result = pd.getSavedTrafficString(activity);
                break;

            case 2:
                pd.savedTime = (long) val;
                result = pd.getSavedTimeString(activity);
                break;
        }

        return result;
    }
}
