/*
 * Carries out the steps of toggling a YoutubeFragment's current video like. Kind 0 checks the like
 * cap, flips isLike, stores the video, broadcasts the list_updated intent and posts kind 3 through
 * runOnUiThread. If the cap refuses, kind 0 posts kind 2 instead, which shows the limit message.
 * Kind 3 refreshes the like icons. Kind 1 refreshes the title and icons. Kinds 2 and 3 both leave
 * likeButton and likeLandButton enabled.
 */
package app.youtube.history;

import android.content.Intent;
import android.widget.TextView;

import jp.velberia.adblock.R;

import com.bumptech.glide.d_2;

import jp.velberia.adblock.db.DaoManager;

import video.YoutubeVideo;

public final class LikeUpdateTask implements Runnable {
  // Selects the step: toggle like, refresh title, show limit, refresh icons.
  public final int kind;
  public final YoutubeFragment fragment;

  public LikeUpdateTask(YoutubeFragment youtubeFragment, int i) {
    this.kind = i;
    this.fragment = youtubeFragment;
  }

  @Override
  public final void run() {
    int i = this.kind;
    YoutubeFragment youtubeFragment = this.fragment;
    switch (i) {
      case 0:
        // Removing a like is always allowed; adding one is refused only when the stored like count
        // is exactly 100, so 99 stored likes still lets the toggle through.
        if (youtubeFragment.videoInfo.isLike || 100 != DaoManager.instance.fetchYoutubeLikeCount()) {
          YoutubeVideo youtubeVideo = youtubeFragment.videoInfo;
          youtubeVideo.isLike ^= true;
          DaoManager.instance.storeYoutubeVideo(youtubeVideo);
          Intent intent = new Intent("jp.velberia.adblock.ui.youtube.list_updated");
          intent.putExtra("youtube_video", youtubeFragment.videoInfo);
          // The updated video travels in the youtube_video extra to any receiver of this action.
          youtubeFragment.requireActivity().sendBroadcast(intent);
          youtubeFragment
              .requireActivity()
              .runOnUiThread(new LikeUpdateTask(youtubeFragment, 3));
          break;
        } else {
          youtubeFragment.requireActivity().runOnUiThread(new LikeUpdateTask(youtubeFragment, 2));
          break;
        }
      case 1:
        if (!youtubeFragment.isDetached()) {
          TextView textView = youtubeFragment.titleText;
          if (textView != null) {
            textView.setText(youtubeFragment.videoInfo.title);
          }
          // Icons are refreshed only when both likeButton and likeLandButton exist; the title is
          // set independently.
          if (youtubeFragment.likeButton != null && youtubeFragment.likeLandButton != null) {
            youtubeFragment.updateLikeIcons();
            break;
          }
        }
        break;
      case 2:
        d_2.O(
            youtubeFragment.requireActivity(),
            youtubeFragment.getString(R.string.youtube_like_limit));
        youtubeFragment.likeButton.setEnabled(true);
        youtubeFragment.likeLandButton.setEnabled(true);
        break;
      default:
        // When detached, nothing is refreshed and the buttons keep their current enabled state.
        if (!youtubeFragment.isDetached()) {
          youtubeFragment.updateLikeIcons();
          youtubeFragment.likeButton.setEnabled(true);
          youtubeFragment.likeLandButton.setEnabled(true);
          break;
        } else {
          return;
        }
    }
  }
}
