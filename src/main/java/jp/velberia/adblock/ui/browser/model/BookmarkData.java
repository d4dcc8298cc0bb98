package jp.velberia.adblock.ui.browser.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

import jp.velberia.adblock.db.DaoManager;

/**
 * A bookmark: name, URL and the id of its folder (null is the default folder, the bookmarks
 * outside every folder). Lists that mix folders with bookmarks carry each folder as a BookmarkData
 * too, with isFolder set (see {@link #folderEntry}); such an entry is never stored.
 */
@Entity
public class BookmarkData {
    @Id(autoincrement = true)
    private Long id;
    private String name;
    private String url;
    private Long folder;
    @Transient
    private boolean isFolder;

    public BookmarkData() {
    }

    /**
     * The entry standing for a folder in a mixed list: the folder's id and name, its parent as
     * folder, and isFolder set.
     */
    public static BookmarkData folderEntry(BookmarkFolderData folderData) {
        BookmarkData entry = new BookmarkData();
        entry.id = folderData.getId();
        entry.name = folderData.getName();
        entry.folder = folderData.getParent();
        entry.isFolder = true;
        return entry;
    }

    /**
     * Sets name and URL and writes the bookmark to the database, on the calling thread.
     */
    public static void updateSync(BookmarkData bookmarkData, String name, String url) {
        bookmarkData.setName(name);
        bookmarkData.setUrl(url);
        DaoManager.instance.updateBookmark(bookmarkData);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Long getFolder() {
        return folder;
    }

    public void setFolder(Long folder) {
        this.folder = folder;
    }

    public boolean isFolder() {
        return isFolder;
    }
}
