/*
 * Deletes a history row in two steps. Kind 0 resolves the row to a video, updates storage through
 * DaoManager, and posts a kind 1 copy to the UI thread. Kind 1 removes the row from
 * historyAdapter.
 */
package app.youtube.history;

import jp.velberia.adblock.db.DaoManager;

import video.YoutubeVideo;

import youtube.VideoListAdapter;

public final class DeleteVideoTask implements Runnable {
  // 0 deletes in the background, anything else removes the row from the list.
  public final int kind;
  public final YoutubeHistoryFragment fragment;
  public final int position;

  public DeleteVideoTask(
      YoutubeHistoryFragment youtubeHistoryFragment, int i, int i2) {
    this.kind = i2;
    this.fragment = youtubeHistoryFragment;
    this.position = i;
  }

  @Override
  public final void run() {
    int i = this.kind;
    YoutubeHistoryFragment youtubeHistoryFragment = this.fragment;
    int i2 = this.position;
    switch (i) {
      case 0:
        VideoListAdapter videoListAdapter = youtubeHistoryFragment.historyAdapter;
        // position is a shown row, and indexes maps it to a position in videos; for example, row 2
        // with indexes [4, 1, 7] reads videos.get(7).
        YoutubeVideo youtubeVideo =
            (YoutubeVideo)
                videoListAdapter.videos.get((Integer) videoListAdapter.indexes.get(i2));
        // Liked videos stay stored so they remain in the like list.
        if (youtubeVideo.isLike) {
          // isDeleted marks the video as gone from the history while the stored record is kept.
          youtubeVideo.isDeleted = true;
          DaoManager.instance.storeYoutubeVideo(youtubeVideo);
        } else {
          DaoManager.instance.deleteYoutubeVideo(youtubeVideo);
        }
        // The adapter change is posted to the UI thread rather than made here, since this step
        // does the storage work.
        youtubeHistoryFragment
            .requireActivity()
            .runOnUiThread(new DeleteVideoTask(youtubeHistoryFragment, i2, 1));
        break;
      default:
        youtubeHistoryFragment.historyAdapter.removeVideo(i2, false);
        break;
    }
  }
}
