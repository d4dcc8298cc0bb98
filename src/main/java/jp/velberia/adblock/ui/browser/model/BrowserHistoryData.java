package jp.velberia.adblock.ui.browser.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A page in the browser history: URL, title, when it was visited (ms) and its icon (a file name
 * under filesDir/images/).
 */
@Entity
public class BrowserHistoryData implements Parcelable {
    public static final Creator<BrowserHistoryData> CREATOR = new Creator<BrowserHistoryData>() {
        @Override
        public BrowserHistoryData createFromParcel(Parcel in) {
            BrowserHistoryData data = new BrowserHistoryData();
            data.id = in.readByte() == 0 ? null : in.readLong();
            data.url = in.readString();
            data.title = in.readString();
            data.timestamp = in.readLong();
            data.icon = in.readString();
            return data;
        }

        @Override
        public BrowserHistoryData[] newArray(int size) {
            return new BrowserHistoryData[size];
        }
    };

    @Id(autoincrement = true)
    private Long id;
    private String url;
    private String title;
    private long timestamp;
    private String icon;

    public BrowserHistoryData() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(url);
        dest.writeString(title);
        dest.writeLong(timestamp);
        dest.writeString(icon);
    }
}
