package video;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A YouTube video the user watched: its YouTube id (a Short is stored as "1&" + id), title,
 * author and when it was last watched (ms). isLike marks a liked video; isDeleted one the user
 * removed from the history that stays stored because it is liked.
 */
@Entity
public class YoutubeVideo implements Parcelable {
    public static final Creator<YoutubeVideo> CREATOR = new Creator<YoutubeVideo>() {
        @Override
        public YoutubeVideo createFromParcel(Parcel in) {
            YoutubeVideo video = new YoutubeVideo();
            video.id = in.readByte() == 0 ? null : in.readLong();
            video.youtubeId = in.readString();
            video.title = in.readString();
            video.author = in.readString();
            video.timestamp = in.readLong();
            video.isLike = in.readByte() != 0;
            video.isDeleted = in.readByte() != 0;
            return video;
        }

        @Override
        public YoutubeVideo[] newArray(int size) {
            return new YoutubeVideo[size];
        }
    };

    @Id(autoincrement = true)
    public Long id;
    public String youtubeId;
    public String title;
    public String author;
    public long timestamp;
    public boolean isLike;
    public boolean isDeleted;

    /**
     * The bare YouTube id, without the "1&" that marks a Short: "1&abc" and "abc" both give "abc".
     */
    public String getVideoId() {
        int index = youtubeId.indexOf('&');
        return index >= 0 ? youtubeId.substring(index + 1) : youtubeId;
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
        dest.writeString(youtubeId);
        dest.writeString(title);
        dest.writeString(author);
        dest.writeLong(timestamp);
        dest.writeByte((byte) (isLike ? 1 : 0));
        dest.writeByte((byte) (isDeleted ? 1 : 0));
    }
}
