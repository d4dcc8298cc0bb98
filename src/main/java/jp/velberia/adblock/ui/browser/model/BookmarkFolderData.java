package jp.velberia.adblock.ui.browser.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A bookmark folder: its name and the id of its parent folder (null for a top-level folder).
 */
@Entity
public class BookmarkFolderData {
    @Id(autoincrement = true)
    private Long id;
    private String name;
    private Long parent;

    public BookmarkFolderData() {
    }

    public BookmarkFolderData(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public BookmarkFolderData(Long id, String name, Long parent) {
        this.id = id;
        this.name = name;
        this.parent = parent;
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

    public Long getParent() {
        return parent;
    }

    public void setParent(Long parent) {
        this.parent = parent;
    }
}
