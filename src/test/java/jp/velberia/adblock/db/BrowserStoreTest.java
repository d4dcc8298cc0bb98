package jp.velberia.adblock.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.velberia.adblock.ui.browser.model.BookmarkData;
import jp.velberia.adblock.ui.browser.model.BookmarkFolderData;
import jp.velberia.adblock.ui.browser.model.BrowserHistoryData;

/**
 * The browser's store through DaoManager: bookmarks in folders, the default folder (bookmarks
 * without a folder) and the root, and the history.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserStoreTest {

    @Before
    public void openThisTestsDatabase() {
        // DaoManager.instance outlives each test's application: open this test's database.
        TestDatabase.open();
    }

    @Test
    public void bookmarksAreFoundInTheirFolders() {
        DaoManager dao = DaoManager.instance;
        long news = dao.storeBookmarkFolder(new BookmarkFolderData(null, "News", null));
        long sport = dao.storeBookmarkFolder(new BookmarkFolderData(null, "Sport", news));
        long loose = dao.storeBookmark(bookmark("Loose", "https://loose.example/", null));
        dao.storeBookmark(bookmark("Daily", "https://daily.example/", news));
        dao.storeBookmark(bookmark("Scores", "https://scores.example/", sport));

        // The default folder (-1): bookmarks without a folder, and the top-level folders.
        assertEquals(List.of("Loose"), names(dao.fetchBookmarksWithoutFolderId()));
        assertEquals(List.of("News"), folderNames(dao.fetchParentBookmarkFolder()));
        // A folder: its bookmarks and its child folders.
        assertEquals(List.of("Daily"), names(dao.fetchBookmarksByFolderId(news)));
        assertEquals(List.of("Sport"), folderNames(dao.fetchChildrenBookmarkFolder(news)));
        assertEquals(List.of("Scores"), names(dao.fetchBookmarksByFolderId(sport)));

        // The folder picker: the root (0) and the default folder (-1) list the top-level folders.
        assertEquals(List.of("News"), names(dao.fetchBookmarkFolderList(0)));
        assertEquals(List.of("News"), names(dao.fetchBookmarkFolderList(-1)));
        List<BookmarkData> inNews = dao.fetchBookmarkFolderList(news);
        assertEquals(List.of("Sport"), names(inNews));
        assertTrue(inNews.get(0).isFolder());
        assertEquals(sport, (long) inNews.get(0).getId());

        assertEquals("Sport", dao.fetchBookmarkSimply(sport).getName());
        assertNull(dao.fetchBookmarkSimply(999));

        BookmarkData.updateSync(dao.fetchBookmarkData(loose), "Renamed", "https://renamed.example/");
        assertEquals("Renamed", dao.fetchBookmarkData(loose).getName());
        dao.deleteBookmark(loose);
        assertNull(dao.fetchBookmarkData(loose));
    }

    @Test
    public void historyIsListedNewestFirst() {
        DaoManager dao = DaoManager.instance;
        long first = dao.storeBrowserHistoryData(page("https://first.example/", 1000));
        dao.storeBrowserHistoryData(page("https://third.example/", 3000));
        dao.storeBrowserHistoryData(page("https://second.example/", 2000));

        List<String> urls = new ArrayList<>();
        for (BrowserHistoryData data : dao.fetchAllBrowserHistoryData()) {
            urls.add(data.getUrl());
        }
        assertEquals(List.of("https://third.example/", "https://second.example/", "https://first.example/"), urls);

        dao.deleteBrowserHistoryData(first);
        assertEquals(2, dao.fetchAllBrowserHistoryData().size());
        dao.deleteAllBrowserHistoryData();
        assertTrue(dao.fetchAllBrowserHistoryData().isEmpty());
    }

    private static BookmarkData bookmark(String name, String url, Long folder) {
        BookmarkData data = new BookmarkData();
        data.setName(name);
        data.setUrl(url);
        data.setFolder(folder);
        return data;
    }

    private static BrowserHistoryData page(String url, long timestamp) {
        BrowserHistoryData data = new BrowserHistoryData();
        data.setUrl(url);
        data.setTitle(url);
        data.setTimestamp(timestamp);
        return data;
    }

    private static List<String> names(List<BookmarkData> list) {
        List<String> names = new ArrayList<>();
        for (BookmarkData data : list) {
            names.add(data.getName());
        }
        return names;
    }

    private static List<String> folderNames(List<BookmarkFolderData> list) {
        List<String> names = new ArrayList<>();
        for (BookmarkFolderData data : list) {
            names.add(data.getName());
        }
        return names;
    }
}
