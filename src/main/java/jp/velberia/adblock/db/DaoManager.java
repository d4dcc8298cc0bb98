/*
 * Stores and reads the app's local database through one greenDAO session: packet records in two
 * tables, notifications, bookmarks and folders, source and CSS block text, normal and private
 * browser tabs, history, downloads and saved YouTube videos. init must run before any data method,
 * since callers reach them through the static instance, whose constructor opens the database for
 * writing. Some reads also write: fetchAllPacketData prunes rows older than three months,
 * fetchNotificationList disables stale notifications, and fetchYoutubeVideoList deletes unliked
 * videos beyond the newest 100. The statistics methods sum rows into PagerData totals and choose
 * their table by the static c_2.a_3.
 */
package jp.velberia.adblock.db;

import android.text.TextUtils;

import com.bumptech.glide.c_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.db.dao.ElroRixPacketDao;
import jp.velberia.adblock.db.dao.BookmarkDataDao;
import jp.velberia.adblock.db.dao.BookmarkFolderDataDao;
import jp.velberia.adblock.db.dao.BrowserHistoryDataDao;
import jp.velberia.adblock.db.dao.CssBlockDataDao;
import jp.velberia.adblock.db.dao.DaoMaster;
import jp.velberia.adblock.db.dao.DaoSession;
import jp.velberia.adblock.db.dao.DownloadDataDao;
import jp.velberia.adblock.db.dao.NotificationDataDao;
import jp.velberia.adblock.db.dao.PacketDataDao;
import jp.velberia.adblock.db.dao.SourceDataDao;
import jp.velberia.adblock.db.dao.YoutubeVideoDao;
import jp.velberia.adblock.db.helper.MyOpenHelper;
import jp.velberia.adblock.ui.browser.model.BookmarkData;
import jp.velberia.adblock.ui.browser.model.BookmarkFolderData;
import jp.velberia.adblock.ui.browser.model.BrowserHistoryData;
import jp.velberia.adblock.ui.browser.model.BrowserTabData;
import jp.velberia.adblock.ui.browser.model.CssBlockData;
import jp.velberia.adblock.ui.browser.model.DownloadData;
import jp.velberia.adblock.ui.browser.model.PrivateTabData;
import jp.velberia.adblock.vpn.model.ElroRixPacket;
import jp.velberia.adblock.vpn.model.PacketData;
import jp.velberia.adblock.vpn.model.PagerData;
import jp.velberia.adblock.vpn.model.SourceData;

import app.notification.NotificationData;

import org.greenrobot.greendao.query.QueryBuilder;

import app.net.AppUtils;

import video.YoutubeVideo;

/**
 * use greenDao
 */
public class DaoManager {

    /**
     * The database name given to MyOpenHelper in the constructor; all tables below are read from
     * and written to under this name.
     */
    private static final String DB_NAME = "ad_cleaner_db";

    private final static String TAG = DaoManager.class.getSimpleName();

    /**
     * Stays null until init runs, so a call through it before init throws a NullPointerException.
     */
    public static DaoManager instance;

    /**
     * The one session opened in the constructor; every data method reaches its DAO through it.
     */
    private final DaoSession mDaoSession;

    /**
     * Creates the singleton only on the first call; later calls keep the existing instance and do
     * not reopen the database.
     */
    public static void init() {
        if (instance == null) {
            instance = new DaoManager();
        }
    }

    private DaoManager() {
        // Takes MainApplication.instance as the context, so that field must be set before init is
        // called.
        MyOpenHelper helper = new MyOpenHelper(MainApplication.instance, DB_NAME, null);
        // The database is opened for writing here, once, when the singleton is built, and this
        // connection backs the session for the whole process.
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDb());
        mDaoSession = daoMaster.newSession();
    }

    /**
     * Returns every row with no ordering and no limit.
     */
    public List<ElroRixPacket> fetchAllElroRixPacket() {
        QueryBuilder<ElroRixPacket> queryBuilder = mDaoSession.getElroRixPacketDao().queryBuilder();
        List<ElroRixPacket> list = queryBuilder.list();
        return list;
    }

    /**
     * Newest 10,000 rows by id, largest id first. fetchAllElroRixPacket has neither order nor limit.
     */
    public List<ElroRixPacket> fetchElroRixPacketList() {
        QueryBuilder<ElroRixPacket> queryBuilder = mDaoSession.getElroRixPacketDao().queryBuilder();
        List<ElroRixPacket> list = queryBuilder.orderDesc(ElroRixPacketDao.Properties.Id).limit(10000).list();
        return list;
    }

    /**
     * The rows of one graph period, newest first: 0 today, 1 yesterday, 2 the last 7 days, 3 the
     * last 30 days, 4 last month, any other value every row. Periods start at local midnight, the
     * 7 and 30 days count today as one of them, and periods 1 and 4 end where the next day or
     * month starts.
     */
    public List<ElroRixPacket> fetchElroRixPacketList(int period) {
        // Truncates now to local midnight of today. Each case then moves this start back, and some
        // also set end. For example, period 2 on a Friday gives a start of midnight on the
        // previous Saturday and leaves end unbounded.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Long.MAX_VALUE leaves periods 0, 2, 3 and the default without an upper bound.
        long end = Long.MAX_VALUE;
        switch (period) {
            case 0:
                break;
            case 1:
                // end must be read before the add below, so that end stays at today's midnight
                // while start moves to yesterday's midnight.
                end = calendar.getTimeInMillis();
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                break;
            case 2:
                calendar.add(Calendar.DAY_OF_MONTH, -6);
                break;
            case 3:
                calendar.add(Calendar.DAY_OF_MONTH, -29);
                break;
            case 4:
                // On the 15th of a month, end becomes midnight on the 1st of this month and start
                // becomes midnight on the 1st of the previous month.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                end = calendar.getTimeInMillis();
                calendar.add(Calendar.MONTH, -1);
                break;
            default:
                // Epoch zero as the start, so the default case matches every row whose timestamp
                // is 0 or later.
                calendar.setTimeInMillis(0L);
                break;
        }
        QueryBuilder<ElroRixPacket> queryBuilder = mDaoSession.getElroRixPacketDao().queryBuilder();
        // The range is half-open: a row stamped exactly at end falls into the next period, not
        // this one.
        return queryBuilder.where(ElroRixPacketDao.Properties.Timestamp.ge(calendar.getTimeInMillis()), ElroRixPacketDao.Properties.Timestamp.lt(end))
                .orderDesc(ElroRixPacketDao.Properties.Timestamp).list();
    }

    /**
     * Inserts the packet as a new row in the ElroRixPacket table.
     */
    public void storeElroRixPacketData(ElroRixPacket packetData) {
        long id = mDaoSession.getElroRixPacketDao().insert(packetData);
        if (id >= 0) {
            packetData.getId();
        }
    }

    /**
     * Inserts the packet as a new row in the PacketData table, the table that fetchAllPacketData
     * later prunes.
     */
    public void storePacketData(PacketData packetData) {
        long id = mDaoSession.getPacketDataDao().insert(packetData);
        if (id >= 0) {
            packetData.getId();
        }
    }

    /**
     * Returns rows by descending id. As a side effect, it disables every notification older than
     * ten days and writes that change back, so a read can modify rows.
     */
    public List<NotificationData> fetchNotificationList() {
        QueryBuilder<NotificationData> queryBuilder = mDaoSession.getNotificationDataDao().queryBuilder();
        List<NotificationData> list = queryBuilder.orderDesc(NotificationDataDao.Properties.Id).list();
        long currentTime = System.currentTimeMillis();
        for (NotificationData nd : list) {
            // The stored timestamp is in seconds; multiplying by 1000 puts it in the same
            // milliseconds unit as currentTime.
            long nt = nd.timestamp * 1000L;
            // older than ten days
            if (currentTime - nt > 864000000L) {
                nd.enabled = false;
                // Each stale row is updated on its own, one write per row, even when it was
                // already disabled.
                mDaoSession.getNotificationDataDao().update(nd);
            }
        }
        return list;
    }

    /**
     * Makes the stored notifications match list: stored rows missing from list are deleted and
     * list entries missing from storage are inserted. Returns true when either set is non-empty.
     * Membership uses contains, so it follows NotificationData's equals. An empty list deletes
     * every stored notification.
     */
    public boolean storeNotificationList(ArrayList<NotificationData> list) {
        ArrayList<NotificationData> insertList = new ArrayList<>();
        ArrayList<NotificationData> deleteList = new ArrayList<>();
        // This read also disables notifications older than ten days before the comparison runs.
        List<NotificationData> dbList = fetchNotificationList();
        for (NotificationData nd : dbList) {
            if (!list.contains(nd)) {
                deleteList.add(nd);
            }
        }
        for (NotificationData nd : list) {
            // An entry that appears twice in list and is absent from storage is added to
            // insertList twice.
            if (!dbList.contains(nd)) {
                insertList.add(nd);
            }
        }
        boolean doRefresh = false;
        // The flag comes from the two lists before any write, so it reports planned changes rather
        // than write results.
        if (!insertList.isEmpty() || !deleteList.isEmpty()) {
            doRefresh = true;
        }
        // All deletions run before any insertion.
        for (NotificationData nd : deleteList) {
            mDaoSession.getNotificationDataDao().delete(nd);
        }
        for (NotificationData nd : insertList) {
            mDaoSession.getNotificationDataDao().insert(nd);
        }

        return doRefresh;
    }

    /**
     * Uses the same enabled flag that fetchNotificationList clears for age, so a read notification
     * and an expired one are stored the same way.
     */
    public void updateNotificationRead(NotificationData notificationData) {
        notificationData.enabled = false;
        mDaoSession.getNotificationDataDao().update(notificationData);
    }

    /**
     * Totals over the 24 hours before now. The window is not aligned to midnight, unlike the
     * periods in fetchElroRixPacketList.
     */
    public PagerData fetchOneDayPagerData() {
        PagerData data = new PagerData();
        Calendar calendar = Calendar.getInstance();
        // Only the day moves back; the clock time stays. A call at 15:30 counts rows from 15:30
        // the previous day onward.
        calendar.add(Calendar.DAY_OF_MONTH, -1);


        // Which table feeds the totals depends on c_2.a_3. Only the value 3 selects ElroRixPacket
        // rows.
        if (c_2.a_3 == 3) {
            List<ElroRixPacket> packetDataList =
                    mDaoSession.getElroRixPacketDao().queryBuilder().where(ElroRixPacketDao.Properties.Timestamp.ge(calendar.getTimeInMillis())).build().list();
            // data is new here, so += gives the same result as a plain assignment.
            data.count += packetDataList.size();

            Iterator<ElroRixPacket> it = packetDataList.iterator();
            while (it.hasNext()) {
                ElroRixPacket p = it.next();
                data.savedTraffic += p.getSavedTraffic();
                data.savedTime += p.getSavedTime();
            }
        } else {
            List<PacketData> packetDataList =
                    mDaoSession.getPacketDataDao().queryBuilder().where(PacketDataDao.Properties.Timestamp.ge(calendar.getTimeInMillis())).build().list();
            data.count += packetDataList.size();

            Iterator<PacketData> it = packetDataList.iterator();
            while (it.hasNext()) {
                PacketData p = it.next();
                data.savedTraffic += p.getSavedTraffic();
                data.savedTime += p.getSavedTime();
            }
        }
        return data;
    }

    /**
     * Builds a short text: the PacketData row count, then the id and timestamp of the first and
     * last rows in the order fetchAllPacketData returns. That call also prunes old rows. With no
     * rows, only the count line is produced.
     */
    public String getOldManPhoneDebugLog() {
        List<PacketData> packetDataList = fetchAllPacketData();
        int n = packetDataList.size();
        String str = "\nDPS: " + n + "\n";
        if (n != 0) {
            str += "0PS: " + packetDataList.get(0).getId() + " , " + packetDataList.get(0).getTimestamp();
            str += "\n";
            str += "-1PS: " + packetDataList.get(n - 1).getId() + " , " + packetDataList.get(n - 1).getTimestamp();
        }
        return str;
    }

    /**
     * Fills five totals. Index 4 is the previous calendar month. Index 3 covers rows from
     * timestamps[0] onward, and index 2 the subset at or after timestamps[1]. Within that subset,
     * index 1 takes rows in [timestamps[2], timestamps[3]) and index 0 rows at or after
     * timestamps[3]. Each total's timestamp is the first nonzero row timestamp found in the
     * unordered query results.
     */
    public PagerData[] getPagerData() {
        PagerData[] pagerData = new PagerData[5];
        for (int i = 0; i != pagerData.length; ++i) {
            pagerData[i] = new PagerData();
        }

        // Start is midnight on the 1st of the previous month, and end is midnight on the 1st of
        // the current month.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long start = calendar.getTimeInMillis();
        calendar.add(Calendar.MONTH, 1);
        long end = calendar.getTimeInMillis();


        if (c_2.a_3 == 3) {
            // le(end) includes a row stamped exactly at end. Period 4 of fetchElroRixPacketList
            // uses lt and excludes it.
            List<ElroRixPacket> packetDataList = mDaoSession.getElroRixPacketDao().queryBuilder().where(ElroRixPacketDao.Properties.Timestamp.ge(start), ElroRixPacketDao.Properties.Timestamp.le(end)).build().list();
            pagerData[4].count = packetDataList.size();
            Iterator<ElroRixPacket> it = packetDataList.iterator();
            while (it.hasNext()) {
                ElroRixPacket p = it.next();
                pagerData[4].savedTraffic += p.getSavedTraffic();
                pagerData[4].savedTime += p.getSavedTime();
                // The zero check keeps the first nonzero timestamp found. A row stamped 0 leaves
                // the slot open for the next row.
                if (pagerData[4].timestamp == 0) {
                    pagerData[4].timestamp = p.getTimestamp();
                }
            }


            // The code reads indexes 0 to 3 of this array, so it needs at least four entries;
            // index 0 is the lower bound of the query.
            long[] timestamps = AppUtils.getDayStartTimestamps();
            packetDataList = mDaoSession.getElroRixPacketDao().queryBuilder().where(ElroRixPacketDao.Properties.Timestamp.ge(timestamps[0])).build().list();
            pagerData[3].count = packetDataList.size();
            for (int i = 0; i != packetDataList.size(); ++i) {
                ElroRixPacket p = packetDataList.get(i);
                pagerData[3].savedTraffic += p.getSavedTraffic();
                pagerData[3].savedTime += p.getSavedTime();
                if (pagerData[3].timestamp == 0) {
                    pagerData[3].timestamp = p.getTimestamp();
                }
                // Rows earlier than timestamps[1] count only toward index 3. Indexes 1 and 0 are
                // tested only inside this branch.
                if (p.getTimestamp() >= timestamps[1]) {
                    pagerData[2].savedTraffic += p.getSavedTraffic();
                    pagerData[2].savedTime += p.getSavedTime();
                    pagerData[2].count += 1;
                    if (pagerData[2].timestamp == 0) {
                        pagerData[2].timestamp = p.getTimestamp();
                    }

                    // The two ranges do not overlap, so a row adds to at most one of index 1 and
                    // index 0.
                    if (p.getTimestamp() >= timestamps[2] && p.getTimestamp() < timestamps[3]) {
                        pagerData[1].savedTraffic += p.getSavedTraffic();
                        pagerData[1].savedTime += p.getSavedTime();
                        pagerData[1].count += 1;
                        if (pagerData[1].timestamp == 0) {
                            pagerData[1].timestamp = p.getTimestamp();
                        }
                    } else if (p.getTimestamp() >= timestamps[3]) {
                        pagerData[0].savedTraffic += p.getSavedTraffic();
                        pagerData[0].savedTime += p.getSavedTime();
                        pagerData[0].count += 1;
                        if (pagerData[0].timestamp == 0) {
                            pagerData[0].timestamp = p.getTimestamp();
                        }
                    }
                }
            }
        } else {
            // Same steps as the ElroRixPacket branch above, applied to the PacketData table with
            // the same bounds and index layout.
            List<PacketData> packetDataList = mDaoSession.getPacketDataDao().queryBuilder().where(PacketDataDao.Properties.Timestamp.ge(start), PacketDataDao.Properties.Timestamp.le(end)).build().list();
            pagerData[4].count = packetDataList.size();
            Iterator<PacketData> it = packetDataList.iterator();
            while (it.hasNext()) {
                PacketData p = it.next();
                pagerData[4].savedTraffic += p.getSavedTraffic();
                pagerData[4].savedTime += p.getSavedTime();
                if (pagerData[4].timestamp == 0) {
                    pagerData[4].timestamp = p.getTimestamp();
                }
            }


            long[] timestamps = AppUtils.getDayStartTimestamps();
            // Lower bound timestamps[0], as in the other branch; the nested checks below match it
            // test for test.
            packetDataList = mDaoSession.getPacketDataDao().queryBuilder().where(PacketDataDao.Properties.Timestamp.ge(timestamps[0])).build().list();
            pagerData[3].count = packetDataList.size();
            for (int i = 0; i != packetDataList.size(); ++i) {
                PacketData p = packetDataList.get(i);
                pagerData[3].savedTraffic += p.getSavedTraffic();
                pagerData[3].savedTime += p.getSavedTime();
                if (pagerData[3].timestamp == 0) {
                    pagerData[3].timestamp = p.getTimestamp();
                }
                if (p.getTimestamp() >= timestamps[1]) {
                    pagerData[2].savedTraffic += p.getSavedTraffic();
                    pagerData[2].savedTime += p.getSavedTime();
                    pagerData[2].count += 1;
                    if (pagerData[2].timestamp == 0) {
                        pagerData[2].timestamp = p.getTimestamp();
                    }

                    if (p.getTimestamp() >= timestamps[2] && p.getTimestamp() < timestamps[3]) {
                        pagerData[1].savedTraffic += p.getSavedTraffic();
                        pagerData[1].savedTime += p.getSavedTime();
                        pagerData[1].count += 1;
                        if (pagerData[1].timestamp == 0) {
                            pagerData[1].timestamp = p.getTimestamp();
                        }
                    } else if (p.getTimestamp() >= timestamps[3]) {
                        pagerData[0].savedTraffic += p.getSavedTraffic();
                        pagerData[0].savedTime += p.getSavedTime();
                        pagerData[0].count += 1;
                        if (pagerData[0].timestamp == 0) {
                            pagerData[0].timestamp = p.getTimestamp();
                        }
                    }
                }
            }
        }
        return pagerData;
    }

    /**
     * Deletes packet data older than three months, then returns all remaining packet data.
     *
     * @return
     */
    public List<PacketData> fetchAllPacketData() {
        // The cutoff is exactly three months before now, keeping the current time of day, not
        // midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -3);
        List<PacketData> packetDataList = mDaoSession.getPacketDataDao().queryBuilder().where(PacketDataDao.Properties.Timestamp.lt(calendar.getTimeInMillis())).list();
        // All expired rows are removed in one transaction, before the second query reads what
        // remains.
        mDaoSession.getPacketDataDao().deleteInTx(packetDataList);
        // This query has no ordering, so "first" and "last" for the callers depend on the
        // database's own return order.
        packetDataList = mDaoSession.getPacketDataDao().queryBuilder().list();
        return packetDataList;
    }

    /**
     * Walks the pruned rows from last to first and keeps a row when its domain is non-empty and
     * differs from the last kept domain. Only neighbouring repeats collapse. Domains [a, a, b, a]
     * give the rows at indexes 3, 2 and 1, with domains a, b, a. Rows with an empty domain are
     * skipped and do not reset preDomain.
     */
    public List<PacketData> fetchBlockListData() {
        ArrayList<PacketData> list = new ArrayList<>();
        List<PacketData> packetDataList = fetchAllPacketData();
        int i = packetDataList.size() - 1;
        String preDomain = "";
        while (i >= 0) {
            PacketData p = packetDataList.get(i);
            if (!TextUtils.isEmpty(p.getDomain()) && !preDomain.equals(p.getDomain())) {
                list.add(p);
                preDomain = p.getDomain();
            }
            --i;
        }
        return list;
    }

    public List<BookmarkData> fetchAllBookmark() {
        return mDaoSession.getBookmarkDataDao().queryBuilder().list();
    }

    /**
     * Returns null when no row has this id; otherwise it returns the first match.
     */
    public BookmarkData fetchBookmarkData(long id) {
        BookmarkData data = null;
        List<BookmarkData> list = mDaoSession.getBookmarkDataDao().queryBuilder().where(BookmarkDataDao.Properties.Id.eq(id)).build().list();
        if (list != null && !list.isEmpty()) {
            data = list.get(0);
        }
        return data;
    }

    public void updateBookmark(BookmarkData data) {
        mDaoSession.getBookmarkDataDao().update(data);
    }

    public void deleteBookmark(long id) {
        mDaoSession.getBookmarkDataDao().deleteByKey(id);
    }

    /**
     * Uses plain insert, unlike storeBookmarkFolder, which replaces a row that has the same key.
     */
    public long storeBookmark(BookmarkData data) {
        return mDaoSession.getBookmarkDataDao().insert(data);
    }

    public List<BookmarkData> fetchBookmarksWithoutFolderId() {
        // Bookmarks whose folder column is NULL, meaning they are not in any folder.
        return mDaoSession.getBookmarkDataDao().queryBuilder().where(BookmarkDataDao.Properties.Folder.isNull()).build().list();
    }

    public List<BookmarkData> fetchBookmarksByFolderId(long folderId) {
        return mDaoSession.getBookmarkDataDao().queryBuilder().where(BookmarkDataDao.Properties.Folder.eq(folderId)).build().list();
    }

    public List<BookmarkFolderData> fetchAllBookmarkFolder() {
        return mDaoSession.getBookmarkFolderDataDao().queryBuilder().list();
    }

    public BookmarkFolderData fetchBookmarkFolderData(long id) {
        BookmarkFolderData data = null;
        List<BookmarkFolderData> list = mDaoSession.getBookmarkFolderDataDao().queryBuilder().where(BookmarkFolderDataDao.Properties.Id.eq(id)).build().list();
        if (list != null && !list.isEmpty()) {
            data = list.get(0);
        }
        return data;
    }

    public void updateBookmarkFolder(BookmarkFolderData data) {
        mDaoSession.getBookmarkFolderDataDao().update(data);
    }

    public void deleteBookmarkFolder(long id) {
        // This method issues only the single delete by key. Bookmarks and child folders that point
        // to this id are not touched here.
        mDaoSession.getBookmarkFolderDataDao().deleteByKey(id);
    }

    public long storeBookmarkFolder(BookmarkFolderData data) {
        // insertOrReplace overwrites the folder that already has this key, so saving an edited
        // folder through this method also works.
        return mDaoSession.getBookmarkFolderDataDao().insertOrReplace(data);
    }

    /**
     * The folder with this id as a folder entry (see BookmarkData.folderEntry), for screens that
     * show its name; null when no folder has this id.
     */
    public BookmarkData fetchBookmarkSimply(long folderId) {
        BookmarkFolderData folderData = fetchBookmarkFolderData(folderId);
        return folderData == null ? null : BookmarkData.folderEntry(folderData);
    }

    /**
     * The folders directly inside folderId as folder entries, for the folder picker. 0 (the root)
     * and -1 (the default folder, where bookmarks without a folder are) both give the top-level
     * folders.
     */
    public List<BookmarkData> fetchBookmarkFolderList(long folderId) {
        // Any folderId of 0 or less, not just 0 and -1, returns the top-level folders.
        List<BookmarkFolderData> folders = folderId <= 0 ? fetchParentBookmarkFolder() : fetchChildrenBookmarkFolder(folderId);
        List<BookmarkData> list = new ArrayList<>();
        for (BookmarkFolderData folderData : folders) {
            list.add(BookmarkData.folderEntry(folderData));
        }
        return list;
    }

    public List<BookmarkFolderData> fetchChildrenBookmarkFolder(long parent) {
        return mDaoSession.getBookmarkFolderDataDao().queryBuilder().where(BookmarkFolderDataDao.Properties.Parent.eq(parent)).build().list();
    }

    public List<BookmarkFolderData> fetchParentBookmarkFolder() {
        // Folders with a NULL parent are the top-level folders.
        return mDaoSession.getBookmarkFolderDataDao().queryBuilder().where(BookmarkFolderDataDao.Properties.Parent.isNull()).build().list();
    }

    /**
     * Returns the stored source text, or an empty string when no row has this id.
     */
    public String fetchSourceData(long id) {
        String source = "";
        List<SourceData> list = mDaoSession.getSourceDataDao().queryBuilder().where(SourceDataDao.Properties.Id.eq(id)).build().list();
        if (list != null && !list.isEmpty()) {
            source = list.get(0).getSource();
        }
        return source;
    }

    public void deleteSourceData(long id) {
        mDaoSession.getSourceDataDao().deleteByKey(id);
    }

    public long storeSourceData(SourceData data) {
        // A row with the same key is replaced instead of raising an error.
        return mDaoSession.getSourceDataDao().insertOrReplace(data);
    }

    public List<BrowserTabData> fetchAllTabData() {
        return mDaoSession.getBrowserTabDataDao().queryBuilder().list();
    }

    public void updateTabData(BrowserTabData tabData) {
        mDaoSession.getBrowserTabDataDao().update(tabData);
    }

    public void deleteTabData(long id) {
        mDaoSession.getBrowserTabDataDao().deleteByKey(id);
    }

    public long storeTabData(BrowserTabData tabData) {
        // insertOrReplace lets one call both add a new tab and overwrite an existing one that has
        // the same key.
        return mDaoSession.getBrowserTabDataDao().insertOrReplace(tabData);
    }

    public List<PrivateTabData> fetchAllPrivateTabData() {
        return mDaoSession.getPrivateTabDataDao().queryBuilder().list();
    }

    public void updatePrivateTabData(PrivateTabData tabData) {
        mDaoSession.getPrivateTabDataDao().update(tabData);
    }

    public void deletePrivateTabData(long id) {
        mDaoSession.getPrivateTabDataDao().deleteByKey(id);
    }

    public long storePrivateTabData(PrivateTabData tabData) {
        // Private tabs live in their own table, with the same store, update and delete pattern as
        // normal tabs.
        return mDaoSession.getPrivateTabDataDao().insertOrReplace(tabData);
    }

    public List<BrowserHistoryData> fetchAllBrowserHistoryData() {
        // Newest visits come first, by timestamp.
        return mDaoSession.getBrowserHistoryDataDao().queryBuilder().orderDesc(BrowserHistoryDataDao.Properties.Timestamp).list();
    }

    public void deleteBrowserHistoryData(long id) {
        mDaoSession.getBrowserHistoryDataDao().deleteByKey(id);
    }

    public long storeBrowserHistoryData(BrowserHistoryData browserHistoryData) {
        return mDaoSession.getBrowserHistoryDataDao().insertOrReplace(browserHistoryData);
    }

    public void deleteAllBrowserHistoryData() {
        // Removes every history row at once.
        mDaoSession.getBrowserHistoryDataDao().deleteAll();
    }

    public List<DownloadData> fetchAllDownloadData() {
        return mDaoSession.getDownloadDataDao().queryBuilder().orderDesc(DownloadDataDao.Properties.Timestamp).list();
    }

    public void deleteDownloadData(long id) {
        mDaoSession.getDownloadDataDao().deleteByKey(id);
    }

    public long storeDownloadData(DownloadData data) {
        // Replaces an existing download row that has the same key; updateDownloadData below only
        // changes rows that already exist.
        return mDaoSession.getDownloadDataDao().insertOrReplace(data);
    }

    public void updateDownloadData(DownloadData data) {
        mDaoSession.getDownloadDataDao().update(data);
    }

    public List<CssBlockData> fetchAllCssBlockData() {
        return mDaoSession.getCssBlockDataDao().queryBuilder().list();
    }

    public long storeCssBlockData(CssBlockData data) {
        return mDaoSession.getCssBlockDataDao().insertOrReplace(data);
    }

    /**
     * Returns the CSS block's source text, or an empty string when no row has this id.
     */
    public String fetchCssBlockData(long cssBlockId) {
        String cssBlock = "";
        List<CssBlockData> list = mDaoSession.getCssBlockDataDao().queryBuilder().where(CssBlockDataDao.Properties.Id.eq(cssBlockId)).build().list();
        if (list != null && !list.isEmpty()) {
            cssBlock = list.get(0).getSource();
        }
        return cssBlock;
    }

    public void deleteCssBlockData(long cssBlockId) {
        mDaoSession.getCssBlockDataDao().deleteByKey(cssBlockId);
    }

    public void storeYoutubeVideo(YoutubeVideo s) {
        mDaoSession.getYoutubeVideoDao().insertOrReplace(s);
    }

    public void deleteYoutubeVideo(YoutubeVideo s) {
        // Deletes by the primary key s.id, while fetchYoutubeVideo searches the YoutubeId column.
        mDaoSession.getYoutubeVideoDao().deleteByKey(s.id);
    }

    public YoutubeVideo fetchYoutubeVideo(String videoId) {
        YoutubeVideo data = null;
        // When several rows share a YoutubeId, only the first one returned is used.
        List<YoutubeVideo> list = mDaoSession.getYoutubeVideoDao().queryBuilder().where(YoutubeVideoDao.Properties.YoutubeId.eq(videoId)).build().list();
        if (list != null && !list.isEmpty()) {
            data = list.get(0);
        }
        return data;
    }

    /**
     * Listing also deletes. With 130 rows newest first, the first 100 are kept. Of the 30 older
     * ones, the liked ones (isLike) are returned and the rest removed, so 10 liked rows give 110
     * returned and 20 deleted.
     */
    public ArrayList<YoutubeVideo> fetchYoutubeVideoList() {
        ArrayList<YoutubeVideo> list = new ArrayList<>();
        Iterator<YoutubeVideo> it = mDaoSession.getYoutubeVideoDao().queryBuilder().orderDesc(YoutubeVideoDao.Properties.Timestamp).list().iterator();
        int count = 0;
        // keep the newest 100 videos; beyond that only liked ones survive, the rest are deleted
        while (it.hasNext()) {
            YoutubeVideo youtubeVideo = it.next();
            // count stops at 100, so every later row takes this branch. Liked rows beyond the
            // first 100 are kept without raising count.
            if (count == 100) {
                if (youtubeVideo.isLike) {
                    list.add(youtubeVideo);
                } else {
                    // Each deletion is a separate write, made while iterating over the list
                    // already loaded into memory.
                    deleteYoutubeVideo(youtubeVideo);
                }
            } else {
                list.add(youtubeVideo);
                ++count;
            }
        }
        return list;
    }

    public long fetchYoutubeLikeCount() {
        // Counts liked rows in the database without loading them.
        long count = mDaoSession.getYoutubeVideoDao().queryBuilder().where(YoutubeVideoDao.Properties.IsLike.eq(true)).count();
        return count;
    }

    /**
     * Each non-empty list replaces its whole table: the table is cleared, then each item is
     * inserted. An empty list leaves its table as it is. The tables are handled in order (videos,
     * folders, bookmarks), each in separate calls rather than one transaction, so an exception
     * partway leaves the tables already handled in their new state.
     */
    public void restoreData(ArrayList<YoutubeVideo> videoArrayList, ArrayList<BookmarkFolderData> folderArrayList, ArrayList<BookmarkData> bookmarkArrayList) {
        if (!videoArrayList.isEmpty()) {
            mDaoSession.getYoutubeVideoDao().deleteAll();
            for (YoutubeVideo youtubeVideo : videoArrayList) {
                mDaoSession.getYoutubeVideoDao().insert(youtubeVideo);
            }
        }
        if (!folderArrayList.isEmpty()) {
            mDaoSession.getBookmarkFolderDataDao().deleteAll();
            for (BookmarkFolderData folderData : folderArrayList) {
                mDaoSession.getBookmarkFolderDataDao().insert(folderData);
            }
        }
        if (!bookmarkArrayList.isEmpty()) {
            mDaoSession.getBookmarkDataDao().deleteAll();
            for (BookmarkData bookmarkData : bookmarkArrayList) {
                mDaoSession.getBookmarkDataDao().insert(bookmarkData);
            }
        }
    }

}
