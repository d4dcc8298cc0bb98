/*
 * Loads the stored videos for YoutubeHistoryFragment in two phases. Kind 0 copies DaoManager's
 * list, then on the UI thread refills the fragment's videoList, hands it to both adapters and runs
 * a kind 1 step inline. Kind 1 dismisses the progress dialog and refreshes the empty state with a
 * full redraw. Kind 1 does neither if the fragment is detached.
 */
package app.youtube.history;

import android.app.ProgressDialog;

import java.util.ArrayList;

import jp.velberia.adblock.db.DaoManager;

public final class VideoListLoadTask implements Runnable {
  // 0 loads the list in the background, anything else updates the UI.
  public final int kind;
  public final YoutubeHistoryFragment fragment;
  public final ProgressDialog dialog;

  public VideoListLoadTask(
      YoutubeHistoryFragment youtubeHistoryFragment, ProgressDialog progressDialog, int i) {
    this.kind = i;
    this.fragment = youtubeHistoryFragment;
    this.dialog = progressDialog;
  }

  @Override
  public final void run() {
    int i = this.kind;
    YoutubeHistoryFragment youtubeHistoryFragment = this.fragment;
    ProgressDialog progressDialog = this.dialog;
    switch (i) {
      case 0:
        // The shared list is refilled in place on the UI thread, and both adapters are given this
        // same list.
        final ArrayList loaded = new ArrayList(DaoManager.instance.fetchYoutubeVideoList());
        youtubeHistoryFragment
            .requireActivity()
            .runOnUiThread(
                () -> {
                  ArrayList arrayList = youtubeHistoryFragment.videoList;
                  arrayList.clear();
                  arrayList.addAll(loaded);
                  youtubeHistoryFragment.historyAdapter.setVideos(arrayList);
                  youtubeHistoryFragment.likeAdapter.setVideos(arrayList);
                  // Run directly rather than posted, since this lambda already runs on the UI
                  // thread after both adapters have the new list.
                  new VideoListLoadTask(youtubeHistoryFragment, progressDialog, 1).run();
                });
        break;
      default:
        // A detached fragment leaves the dialog as it is.
        if (!youtubeHistoryFragment.isDetached()) {
          progressDialog.dismiss();
          youtubeHistoryFragment.updateEmptyState(true);
          break;
        } else {
          break;
        }
    }
  }
}
