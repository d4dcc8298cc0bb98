package jp.velberia.adblock.ui.browser.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * A file the browser downloads: the system DownloadManager's id, file name, source URL, when it
 * was queued (ms), the local path and the status (0 queued, 1 done). isChecked is only the list
 * screen's selection; totalFileSize and reason are what the DownloadManager reported for an entry
 * built from its rows. None of the three is stored.
 */
@Entity
public class DownloadData {
    @Id(autoincrement = true)
    private Long id;
    private long downloadId;
    private String name;
    private String url;
    private long timestamp;
    private String path;
    private int status;
    @Transient
    public boolean isChecked;
    @Transient
    public long totalFileSize;
    @Transient
    public int reason;

    public DownloadData() {
    }

    /**
     * An entry built from a DownloadManager row: its id, local URI (the path), title, URI (the
     * URL), status, size and reason.
     */
    public DownloadData(long id, String localUri, String name, String uri, int status, long totalFileSize,
            int reason) {
        this.id = id;
        this.path = localUri;
        this.name = name;
        this.url = uri;
        this.status = status;
        this.totalFileSize = totalFileSize;
        this.reason = reason;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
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

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
