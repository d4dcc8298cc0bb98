/*
 * RecyclerView adapter for YoutubeVideo rows in one of two modes fixed at construction: with
 * showDates, videos are grouped under a header row per calendar day; without it, setVideos keeps
 * only liked videos and no headers appear. The videos list holds the items and indexes maps each
 * adapter row to a videos position or to -1 for a header, so counting, view types and binding all
 * read indexes. setVideos replaces the content without notifying, while addVideo and removeVideo
 * change one item, update indexes and send the matching notification.
 */
package youtube;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;


import app.net.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;

import jp.velberia.adblock.R;

import app.youtube.history.YoutubeHistoryFragment;

import video.YoutubeVideo;

public final class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final YoutubeHistoryFragment fragment;
    /**
     * True for the dated layout; false skips headers, the 100-item cap and the isDeleted filter,
     * and keeps indexes as 0, 1, 2 and so on.
     */
    public final boolean showDates;
    public final ArrayList videos;
    public final ArrayList indexes;

    public VideoListAdapter(boolean showDates, YoutubeHistoryFragment youtubeHistoryFragment) {
        this.showDates = showDates;
        this.fragment = youtubeHistoryFragment;
        this.videos = new ArrayList();
        this.indexes = new ArrayList();
    }

    public final int getItemCount() {
        return this.indexes.size();
    }

    public final int getItemViewType(int i) {
        return ((Integer) this.indexes.get(i)).intValue() >= 0 ? 1 : 0;
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof VideoViewHolder) {
            // Row i resolves through indexes to its videos position; the like icon mirrors isLike
            // and Glide loads the thumbnail, centre-cropped, from the URL AppUtils derives from
            // the video id.
            YoutubeVideo youtubeVideo = (YoutubeVideo) this.videos.get(((Integer) this.indexes.get(i)).intValue());
            VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
            ImageView imageView = videoViewHolder.thumbnail;
            videoViewHolder.title.setText(youtubeVideo.title);
            videoViewHolder.author.setText(videoViewHolder.author.getContext().getString(R.string.youtube_author, new Object[]{youtubeVideo.author}));
            videoViewHolder.likeButton.setImageResource(youtubeVideo.isLike ? R.drawable.like_on_list : R.drawable.like_off_list);
            String thumbnailUrl = AppUtils.getYoutubeThumbnailUrl(youtubeVideo.getVideoId());
            RequestManager requestManager = Glide.with(imageView.getContext());
            requestManager.load(thumbnailUrl).centerCrop().into(imageView);
        } else if (viewHolder instanceof DateViewHolder) {
            // A header row shows the date of the video that follows it
            YoutubeVideo nextVideo = (YoutubeVideo) this.videos.get(((Integer) this.indexes.get(i + 1)).intValue());
            // Reading row i + 1 relies on rebuildIndexes always placing a video index right after
            // each -1, so a header is never the last row.
            TextView textView = ((DateViewHolder) viewHolder).dateView;
            long date = nextVideo.timestamp;
            Context context = textView.getContext();
            Object[] objArr = new Object[3];
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(date);
            // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; MONTH counts from 0,
            // hence the + 1, so a timestamp on day 5 of the third month passes (year, 3, 5) to the
            // format.
            objArr[0] = Integer.valueOf(instance.get(1));
            objArr[1] = Integer.valueOf(instance.get(2) + 1);
            objArr[2] = Integer.valueOf(instance.get(5));
            textView.setText(context.getString(R.string.youtube_date, objArr));
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Only type 0 with showDates yields a header; every other row gets a VideoViewHolder
        // sharing this adapter's lists and fragment.
        if (this.showDates && i == 0) {
            return new DateViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_youtube_date, viewGroup, false));
        }
        return new VideoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_youtube_list, viewGroup, false), this.videos, this.indexes, this.fragment);
    }

    public final void addVideo(YoutubeVideo youtubeVideo) {
        this.videos.add(0, youtubeVideo);
        if (this.showDates) {
            if (this.videos.size() == 1) {
                rebuildIndexes();
                notifyItemRangeInserted(0, 2);
                return;
            }
            long newDate = youtubeVideo.timestamp;
            long previousDate = ((YoutubeVideo) this.videos.get(1)).timestamp;
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(newDate);
            // Day key is year * 10000 + month * 100 + day with the month counted from 0; month *
            // 100 stays below 1200 and day below 32, so each calendar day gets its own key, e.g.
            // year Y, month index 2, day 5 gives Y * 10000 + 205.
            int newYear = instance.get(1) * 10000;
            int newMonth = instance.get(2);
            int newDay = (newYear + (newMonth * 100)) + instance.get(5);
            instance.setTimeInMillis(previousDate);
            int previousYear = instance.get(1) * 10000;
            int previousMonth = instance.get(2);
            // Same day as the previous top video: the existing header is reused
            if (newDay == (previousYear + (previousMonth * 100)) + instance.get(5)) {
                rebuildIndexes();
                notifyItemInserted(1);
                return;
            }
            // A different day means a fresh header and the video at rows 0 and 1; the old header
            // stays, shifted down, above the former top video.
            rebuildIndexes();
            notifyItemRangeInserted(0, 2);
            return;
        }
        // Without headers indexes is the identity 0 to n - 1, so appending n keeps it identity
        // while the new video at videos position 0 shows at row 0; e.g. [0, 1, 2] becomes [0, 1,
        // 2, 3].
        this.indexes.add(Integer.valueOf(this.indexes.size()));
        notifyItemInserted(0);
    }

    // Maps adapter rows to video positions; -1 marks a date header row
    public final void rebuildIndexes() {
        this.indexes.clear();
        int i = 0;
        while (i != this.videos.size()) {
            if (this.showDates) {
                if (i == 0) {
                    this.indexes.add(-1);
                } else {
                    // Only neighbours are compared, so same-day videos share one header only when
                    // they sit next to each other in videos.
                    Calendar instance = Calendar.getInstance();
                    instance.setTimeInMillis(((YoutubeVideo) this.videos.get(i)).timestamp);
                    int year = instance.get(1) * 10000;
                    int month = instance.get(2);
                    int day = (year + (month * 100)) + instance.get(5);
                    instance.setTimeInMillis(((YoutubeVideo) this.videos.get(i - 1)).timestamp);
                    int previousYear = instance.get(1) * 10000;
                    int previousMonth = instance.get(2);
                    if (day != (previousYear + (previousMonth * 100)) + instance.get(5)) {
                        this.indexes.add(-1);
                    }
                }
            }
            // Each video gets exactly one row after any header, so days A, A, B give [-1, 0, 1,
            // -1, 2].
            this.indexes.add(i);
            i++;
        }
    }

    public final void removeVideo(int i, boolean suppressUpdate) {
        // i is an adapter row, not a videos position; the flag starts true only when that row is a
        // video.
        boolean removeHeader = ((Integer) this.indexes.get(i)).intValue() >= 0;
        // intValue() selects ArrayList.remove(int), which removes by position rather than by
        // object.
        this.videos.remove(((Integer) this.indexes.get(i)).intValue());
        int previous = i - 1;
        // The header goes too when the removed video was the only one under it
        if (((Integer) this.indexes.get(previous)).intValue() != -1 || (i != this.indexes.size() - 1 && ((Integer) this.indexes.get(i + 1)).intValue() != -1)) {
            removeHeader = false;
        }
        rebuildIndexes();
        if (removeHeader) {
            notifyItemRangeRemoved(previous, 2);
        } else {
            notifyItemRangeRemoved(i, 1);
        }
        // The empty-state callback runs only when the last video went and the caller did not pass
        // suppressUpdate.
        if (this.videos.isEmpty() && !suppressUpdate) {
            this.fragment.updateEmptyState(false);
        }
    }

    public final void setVideos(ArrayList list) {
        this.videos.clear();
        if (this.showDates) {
            // The size check runs before each add, so at most 100 visible videos are kept; hidden
            // ones are skipped.
            for (int i = 0; this.videos.size() < 100 && i < list.size(); i++) {
                YoutubeVideo youtubeVideo = (YoutubeVideo) list.get(i);
                if (!youtubeVideo.isDeleted) {
                    this.videos.add(youtubeVideo);
                }
            }
            rebuildIndexes();
            return;
        }
        // The likes layout keeps every liked video, with no 100 cap or isDeleted check, numbering
        // indexes 0, 1, 2 as they are added.
        this.indexes.clear();
        int size = list.size();
        int position = 0;
        for (int index = 0; index < size; index++) {
            YoutubeVideo likedVideo = (YoutubeVideo) list.get(index);
            if (likedVideo.isLike) {
                this.videos.add(likedVideo);
                this.indexes.add(Integer.valueOf(position));
                position++;
            }
        }
    }
}
