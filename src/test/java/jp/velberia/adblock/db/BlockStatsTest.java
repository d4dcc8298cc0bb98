package jp.velberia.adblock.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.c_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.velberia.adblock.vpn.DataAccessManager;
import jp.velberia.adblock.vpn.model.ElroRixPacket;
import jp.velberia.adblock.vpn.model.PacketData;
import jp.velberia.adblock.vpn.model.PagerData;

/**
 * Blocked requests stored through DaoManager and counted per day and period (getPagerData), in the
 * ElroRix table (edition 3) and the PacketData table (editions 1 and 2).
 */
@RunWith(RobolectricTestRunner.class)
public class BlockStatsTest {

    /**
     * Today, yesterday, 3, 20 and 100 days back, each an hour or more from a day boundary; the saved
     * traffic tells the rows apart.
     */
    private final long[] times = new long[5];
    private final long[] traffic = {1, 10, 100, 1000, 10000};

    @Before
    public void openThisTestsDatabase() {
        // DaoManager.instance outlives each test's application: open this test's database.
        TestDatabase.open();
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        long today = midnight.getTimeInMillis();
        long hour = 3_600_000L;
        times[0] = today + hour;
        times[1] = today - hour;
        times[2] = today - 3 * 24 * hour + hour;
        times[3] = today - 20 * 24 * hour;
        times[4] = today - 100 * 24 * hour;
    }

    @After
    public void backToThisEdition() {
        c_2.a_3 = 3;
    }

    @Test
    public void theDatabaseIsTheAppsAdCleanerDb() {
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("ad_cleaner_db").exists());
    }

    @Test
    public void elroRixRowsAreCountedPerDayWeekMonthAndLastMonth() {
        c_2.a_3 = 3;
        for (int i = 0; i != times.length; ++i) {
            DaoManager.instance.storeElroRixPacketData(new ElroRixPacket(traffic[i], 50, times[i], "ads.example"));
        }
        assertSlots(DaoManager.instance.getPagerData());
    }

    @Test
    public void packetDataRowsAreCountedTheSameWayInEditionOne() {
        c_2.a_3 = 1;
        for (int i = 0; i != times.length; ++i) {
            DaoManager.instance.storePacketData(new PacketData(traffic[i], 50, times[i], "ads.example"));
        }
        assertSlots(DaoManager.instance.getPagerData());
        // The ElroRix table stays empty: the edition picks the table.
        c_2.a_3 = 3;
        assertEquals(0, DaoManager.instance.getPagerData()[3].count);
    }

    @Test
    public void graphPeriodsListTheirRowsNewestFirst() {
        for (int i = 0; i != times.length; ++i) {
            DaoManager.instance.storeElroRixPacketData(new ElroRixPacket(traffic[i], 50, times[i], "ads.example"));
        }
        DataAccessManager.ElroRixPacketDAO dao = DataAccessManager.getElroRixPacketDAO();
        assertEquals(List.of(1L), savedTraffic(dao.listAllElroRixPackets(0)));
        assertEquals(List.of(10L), savedTraffic(dao.listAllElroRixPackets(1)));
        assertEquals(List.of(1L, 10L, 100L), savedTraffic(dao.listAllElroRixPackets(2)));
        assertEquals(List.of(1L, 10L, 100L, 1000L), savedTraffic(dao.listAllElroRixPackets(3)));
        assertEquals(List.of(1L, 10L, 100L, 1000L, 10000L), savedTraffic(dao.listAllElroRixPackets(5)));
    }

    @Test
    public void savedTimeReadsInItsLargestUnits() {
        PagerData data = new PagerData();
        data.savedTime = 125_000;
        assertEquals("2 min 5 s", data.getSavedTimeString(RuntimeEnvironment.getApplication()));
        data.savedTime = 27 * 3_600_000L;
        assertEquals("1 d 3 h", data.getSavedTimeString(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void theBlockLogDropsRowsOlderThanThreeMonths() {
        for (int i = 0; i != times.length; ++i) {
            DaoManager.instance.storePacketData(new PacketData(traffic[i], 50, times[i], "host" + i + ".example"));
        }
        List<PacketData> log = DaoManager.instance.fetchBlockListData();
        assertEquals(4, log.size());
        assertEquals("host3.example", log.get(0).getDomain());
        assertEquals(4, DaoManager.instance.fetchAllPacketData().size());
    }

    private void assertSlots(PagerData[] slots) {
        assertEquals(5, slots.length);
        // 0 today, 1 yesterday, 2 the last 7 days, 3 the last 30 days
        assertEquals(1, slots[0].count);
        assertEquals(1, slots[0].savedTraffic);
        assertEquals(50, slots[0].savedTime);
        assertEquals(1, slots[1].count);
        assertEquals(10, slots[1].savedTraffic);
        assertEquals(3, slots[2].count);
        assertEquals(111, slots[2].savedTraffic);
        assertEquals(4, slots[3].count);
        assertEquals(1111, slots[3].savedTraffic);
        assertEquals(200, slots[3].savedTime);
        assertEquals("1 KB", slots[3].getSavedTrafficString(RuntimeEnvironment.getApplication()));
        // 4 the whole previous calendar month, both ends included
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long start = calendar.getTimeInMillis();
        calendar.add(Calendar.MONTH, 1);
        long end = calendar.getTimeInMillis();
        int count = 0;
        long sum = 0;
        for (int i = 0; i != times.length; ++i) {
            if (times[i] >= start && times[i] <= end) {
                ++count;
                sum += traffic[i];
            }
        }
        assertEquals(count, slots[4].count);
        assertEquals(sum, slots[4].savedTraffic);
    }

    private static List<Long> savedTraffic(List<ElroRixPacket> packets) {
        List<Long> list = new ArrayList<>();
        for (ElroRixPacket packet : packets) {
            list.add(packet.getSavedTraffic());
        }
        return list;
    }
}
