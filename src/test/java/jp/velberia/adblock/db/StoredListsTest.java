package jp.velberia.adblock.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.notification.NotificationData;
import jp.velberia.adblock.vpn.model.SourceData;

/**
 * The lists DaoManager keeps whole: the user's sources by id (SourceData) and the vendor's notices.
 */
@RunWith(RobolectricTestRunner.class)
public class StoredListsTest {

    @Before
    public void openThisTestsDatabase() {
        // DaoManager.instance outlives each test's application: open this test's database.
        TestDatabase.open();
    }

    @Test
    public void aSourceListIsReplacedAndReadBackById() {
        DaoManager dao = DaoManager.instance;
        dao.storeSourceData(new SourceData(SourceData.ID_LOCAL_BLACK_URL, "1ads.example\n0track.example"));
        dao.storeSourceData(new SourceData(SourceData.ID_LOCAL_WHITE_LIST, "com.example.app"));
        dao.storeSourceData(new SourceData(SourceData.ID_POLICY_DIALOG, "1"));
        assertEquals("1ads.example\n0track.example", dao.fetchSourceData(4L));

        dao.storeSourceData(new SourceData(4L, "1other.example"));
        assertEquals("1other.example", dao.fetchSourceData(4L));
        assertEquals("com.example.app", dao.fetchSourceData(3L));
        assertEquals("1", dao.fetchSourceData(50000L));
        // Never stored, or deleted: an empty string.
        assertEquals("", dao.fetchSourceData(SourceData.ID_DEFAULT_WHITE_LIST));
        dao.deleteSourceData(3L);
        assertEquals("", dao.fetchSourceData(3L));
    }

    @Test
    public void noticesAreSyncedKeepingTheirReadState() {
        DaoManager dao = DaoManager.instance;
        long now = System.currentTimeMillis() / 1000;
        assertTrue(dao.storeNotificationList(notices(now, 1, 2)));
        List<NotificationData> stored = dao.fetchNotificationList();
        assertEquals(2, stored.size());
        assertEquals(2, stored.get(0).messageId);
        dao.updateNotificationRead(stored.get(0));

        // The same notices again change nothing, and the read one stays read.
        assertFalse(dao.storeNotificationList(notices(now, 1, 2)));
        stored = dao.fetchNotificationList();
        assertFalse(stored.get(0).enabled);
        assertTrue(stored.get(1).enabled);

        // A notice the server no longer sends is deleted.
        assertTrue(dao.storeNotificationList(notices(now, 2)));
        assertEquals(1, dao.fetchNotificationList().size());
    }

    @Test
    public void noticesOlderThanTenDaysAreSwitchedOff() {
        long elevenDaysAgo = System.currentTimeMillis() / 1000 - 11 * 86400;
        DaoManager.instance.storeNotificationList(notices(elevenDaysAgo, 7));
        assertFalse(DaoManager.instance.fetchNotificationList().get(0).enabled);
    }

    private static ArrayList<NotificationData> notices(long time, long... messageIds) {
        ArrayList<NotificationData> list = new ArrayList<>();
        for (long id : messageIds) {
            list.add(new NotificationData("notice " + id, "https://notice.example/" + id, id, true, time));
        }
        return list;
    }
}
