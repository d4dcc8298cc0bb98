/*
 * RecyclerView holder for a video row that handles taps on the row layout and on the like icon,
 * resolving the tapped row through the indexes and videos lists shared with VideoListAdapter. A
 * row tap opens the video in the in-app player via YoutubeTaskActivity.showPlayer when f_2.V on
 * the activity returns true, otherwise through an external view intent. A like tap counts liked
 * entries in the fragment's likeAdapter, refuses a new like at the limit via d_2.O, and otherwise
 * sets isProcessing and hands a ToggleLikeTask to the application executor.
 */
package youtube;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.d_2;
import com.bumptech.glide.f_2;

import java.util.ArrayList;

import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.ui.youtube.YoutubeTaskActivity;

import jp.velberia.adblock.R;

import app.youtube.history.ToggleLikeTask;
import app.youtube.history.YoutubeHistoryFragment;

import video.YoutubeVideo;

public final class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Typed as VideoListCallbacks but set from a YoutubeHistoryFragment, which onClick casts back
     * to reach its fields and methods.
     */
    public final VideoListCallbacks fragment;
    public final ImageView likeButton;
    public final TextView author;
    /**
     * Same list instances as the adapter's, so a tap sees the content and row mapping current at
     * that moment.
     */
    public final ArrayList videos;
    public final ImageView thumbnail;
    public final TextView title;
    public final ArrayList indexes;

    public VideoViewHolder(View view, ArrayList videos, ArrayList indexes, YoutubeHistoryFragment youtubeHistoryFragment) {
        super(view);
        this.videos = videos;
        this.indexes = indexes;
        this.fragment = youtubeHistoryFragment;
        // Both click targets share this listener; onClick tells them apart by view id.
        view.findViewById(R.id.video_layout).setOnClickListener(this);
        this.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        this.title = (TextView) view.findViewById(R.id.title);
        this.author = (TextView) view.findViewById(R.id.author);
        ImageView imageView = (ImageView) view.findViewById(R.id.like);
        this.likeButton = imageView;
        imageView.setOnClickListener(this);
    }

    public final void onClick(View view) {
        int position = getBindingAdapterPosition();
        // NO_POSITION means the holder has no current adapter position, such as after its row was
        // removed; the tap is then ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int videoIndex = ((Integer) this.indexes.get(position)).intValue();
        // Negative values mark header rows, which carry no video.
        if (videoIndex >= 0) {
            YoutubeVideo youtubeVideo = (YoutubeVideo) this.videos.get(videoIndex);
            YoutubeHistoryFragment youtubeHistoryFragment;
            if (view.getId() == R.id.video_layout) {
                youtubeHistoryFragment = (YoutubeHistoryFragment) this.fragment;
                if (f_2.V(youtubeHistoryFragment.requireActivity())) {
                    ((YoutubeTaskActivity) youtubeHistoryFragment.requireActivity()).showPlayer(youtubeVideo, true);
                    return;
                }
                // Prefer the YouTube app, fall back to the browser
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("vnd.youtube:" + youtubeVideo.getVideoId()));
                Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.youtube.com/watch?v=" + youtubeVideo.getVideoId()));
                try {
                    youtubeHistoryFragment.startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                    youtubeHistoryFragment.startActivity(browserIntent);
                }
            } else if (view.getId() == R.id.like) {
                youtubeHistoryFragment = (YoutubeHistoryFragment) this.fragment;
                // While isProcessing is true every like tap is dropped; this method only sets it,
                // before submitting the task, so it never clears it itself.
                if (!youtubeHistoryFragment.isProcessing) {
                    ArrayList likedVideos = youtubeHistoryFragment.likeAdapter.videos;
                    int size = likedVideos.size();
                    int likeCount = 0;
                    // Counts entries whose isLike is set rather than using the list size, so
                    // entries with isLike false are not counted.
                    for (int index = 0; index < size; index++) {
                        if (((YoutubeVideo) likedVideos.get(index)).isLike) {
                            likeCount++;
                        }
                    }
                    // At 100 liked a new like is refused; an unlike always goes through.
                    if (!youtubeVideo.isLike && likeCount == 100) {
                        d_2.O(youtubeHistoryFragment.requireActivity(), youtubeHistoryFragment.getString(R.string.youtube_like_limit));
                        return;
                    }
                    youtubeHistoryFragment.isProcessing = true;
                    MainApplication.instance.executor.execute(new ToggleLikeTask(youtubeHistoryFragment, youtubeVideo, 0));
                }
            }
        }
    }
}
