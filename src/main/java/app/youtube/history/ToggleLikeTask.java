package app.youtube.history;

import jp.velberia.adblock.db.DaoManager;

import video.YoutubeVideo;

public final class ToggleLikeTask implements Runnable {
  // 0 toggles the like in the background, anything else updates the lists.
  public final int kind;
  public final YoutubeHistoryFragment fragment;
  public final YoutubeVideo video;

  public ToggleLikeTask(
      YoutubeHistoryFragment youtubeHistoryFragment, YoutubeVideo youtubeVideo, int i) {
    this.kind = i;
    this.fragment = youtubeHistoryFragment;
    this.video = youtubeVideo;
  }

  @Override
  public final void run() {
    int i = this.kind;
    YoutubeHistoryFragment youtubeHistoryFragment = this.fragment;
    YoutubeVideo video = this.video;
    switch (i) {
      case 0:
        // The flag is flipped on the passed object itself, then that object is stored, or removed
        // when it is unliked after its deletion from the history.
        video.isLike ^= true;
        if (!video.isLike && video.isDeleted) {
          DaoManager.instance.deleteYoutubeVideo(video);
        } else {
          DaoManager.instance.storeYoutubeVideo(video);
        }
        youtubeHistoryFragment
            .requireActivity()
            .runOnUiThread(new ToggleLikeTask(youtubeHistoryFragment, video, 1));
        // isProcessing is cleared once the store has finished, before the posted UI update runs.
        youtubeHistoryFragment.isProcessing = false;
        break;
      default:
        // updateVideoItem carries the new like state into both adapters.
        youtubeHistoryFragment.updateVideoItem(video);
        break;
    }
  }
}
