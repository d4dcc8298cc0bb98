package jp.velberia.adblock.ui.browser;

import java.util.ArrayList;
import java.util.List;

import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.R;
import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.ui.browser.model.BookmarkData;
import jp.velberia.adblock.ui.browser.model.BookmarkFolderData;

/**
 * The contents of one bookmark folder as one list: its folders (as folder entries, see
 * {@link BookmarkData#folderEntry}) first, then its bookmarks. Reads the database on the calling
 * thread.
 */
public final class BookmarkDataService {

    /** The root: it holds only the default folder. */
    private static final long ROOT_FOLDER_ID = 0L;
    /** The default folder: the top-level folders and the bookmarks without a folder. */
    private static final long DEFAULT_FOLDER_ID = -1L;

    private static final BookmarkDataService INSTANCE = new BookmarkDataService();

    private BookmarkDataService() {
    }

    public static BookmarkDataService getInstance() {
        return INSTANCE;
    }

    /**
     * The root (0) gives one entry, the default folder (id -1); the default folder (-1) gives the
     * top-level folders and the bookmarks without a folder; any other id gives that folder's child
     * folders and bookmarks.
     */
    public List<BookmarkData> getBookmarkList(long folderId) {
        List<BookmarkFolderData> folders;
        List<BookmarkData> bookmarks;
        if (folderId == ROOT_FOLDER_ID) {
            folders = new ArrayList<>();
            folders.add(new BookmarkFolderData(DEFAULT_FOLDER_ID,
                    MainApplication.instance.getString(R.string.bookmark_folder_default), ROOT_FOLDER_ID));
            bookmarks = new ArrayList<>();
        } else if (folderId == DEFAULT_FOLDER_ID) {
            folders = DaoManager.instance.fetchParentBookmarkFolder();
            bookmarks = DaoManager.instance.fetchBookmarksWithoutFolderId();
        } else {
            folders = DaoManager.instance.fetchChildrenBookmarkFolder(folderId);
            bookmarks = DaoManager.instance.fetchBookmarksByFolderId(folderId);
        }
        List<BookmarkData> list = new ArrayList<>();
        for (BookmarkFolderData folder : folders) {
            list.add(BookmarkData.folderEntry(folder));
        }
        list.addAll(bookmarks);
        return list;
    }
}
