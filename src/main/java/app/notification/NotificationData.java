package app.notification;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A notice from the vendor's notice list: its text, an optional link, the server's message id and
 * time (seconds). enabled is true until the notice is read or older than ten days (DaoManager).
 * Two notices are equal when the server sent the same notice, whatever their row id and read
 * state, so syncing the list keeps the rows that are already stored.
 */
@Entity
public class NotificationData implements Parcelable {
    public static final Creator<NotificationData> CREATOR = new Creator<NotificationData>() {
        @Override
        public NotificationData createFromParcel(Parcel in) {
            NotificationData data = new NotificationData();
            data.id = in.readByte() == 0 ? null : in.readLong();
            data.content = in.readString();
            data.url = in.readString();
            data.messageId = in.readLong();
            data.enabled = in.readByte() != 0;
            data.timestamp = in.readLong();
            return data;
        }

        @Override
        public NotificationData[] newArray(int size) {
            return new NotificationData[size];
        }
    };

    @Id(autoincrement = true)
    public Long id;
    public String content;
    public String url;
    public long messageId;
    public boolean enabled;
    public long timestamp;

    public NotificationData() {
    }

    public NotificationData(String content, String url, long messageId, boolean enabled, long timestamp) {
        this.content = content;
        this.url = url;
        this.messageId = messageId;
        this.enabled = enabled;
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NotificationData)) {
            return false;
        }
        NotificationData other = (NotificationData) o;
        return messageId == other.messageId && timestamp == other.timestamp
                && Objects.equals(content, other.content) && Objects.equals(url, other.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(messageId, timestamp, content, url);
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
        dest.writeString(content);
        dest.writeString(url);
        dest.writeLong(messageId);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeLong(timestamp);
    }
}
