package jp.velberia.adblock.ui.data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.c_2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.db.TestDatabase;
import jp.velberia.adblock.vpn.ScreenRun;
import jp.velberia.adblock.vpn.model.PacketData;

/**
 * The View graph's slots: yesterday by the hour (a request at today's midnight is not in it), the
 * whole history by the day, at least 29 days ending today.
 */
@RunWith(RobolectricTestRunner.class)
public class PacketDataActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void editionTwo() {
        c_2.a_3 = 2;
        TestDatabase.open();
    }

    @After
    public void editionThree() {
        c_2.a_3 = 3;
    }

    @Test
    public void yesterdayIsSlottedByTheHourAndTheWholeHistoryByTheDay() {
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        long today = midnight.getTimeInMillis();
        midnight.add(Calendar.DAY_OF_MONTH, -1);
        long yesterday = midnight.getTimeInMillis();
        // Stored oldest first, as the relay stores them.
        for (long time : new long[]{yesterday + 30 * 60_000L, today - 30 * 60_000L, today}) {
            DaoManager.instance.storePacketData(new PacketData(1000L, 20L, time, "ads.example"));
        }
        PacketDataActivity graph = Robolectric.buildActivity(PacketDataActivity.class,
                new Intent(app, PacketDataActivity.class).putExtra("type", 0).putExtra("period", 1)).setup().get();
        ScreenRun.awaitLoaded();
        List<Float> hours = values(graph);
        assertEquals(24, hours.size());
        assertEquals(2f, hours.get(0) + hours.get(23), 0f);
        assertEquals(1f, hours.get(0), 0f);
        assertEquals("2 blocked", graph.titleText.getText().toString());

        // The period picked in its dialog: all.
        graph.selectText.performClick();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(5);
        List<Float> days = values(graph);
        assertEquals(29, days.size());
        assertEquals(List.of(2f, 1f), days.subList(27, 29));
        assertEquals("3 blocked", graph.titleText.getText().toString());
    }

    private static List<Float> values(PacketDataActivity graph) {
        List<Float> values = new ArrayList<>();
        for (Object entry : ((b9.d_2) graph.chart.getData()).b(0).o) {
            values.add(((b9.c_2) entry).a);
        }
        return values;
    }
}
