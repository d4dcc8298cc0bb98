/*
 * Task that hides a YoutubeFragment's controls only if four conditions hold: orientation is 2 or a
 * short is fullscreen, the controls are visible, pending is still set, and the fragment is
 * attached.
 */
package app.youtube.history;

import android.content.res.Configuration;

public final class AutoHideTask implements Runnable {
  public final YoutubeFragment fragment;
  public boolean pending;

  public AutoHideTask(YoutubeFragment youtubeFragment) {
    this.fragment = youtubeFragment;
    this.pending = true;
  }

  @Override
  public final void run() {
    YoutubeFragment youtubeFragment = this.fragment;
    Configuration configuration = youtubeFragment.getResources().getConfiguration();
    if ((configuration.orientation == 2
            || (youtubeFragment.isShort && youtubeFragment.fullscreenFlag))
        && youtubeFragment.controlsVisible
        && this.pending
        && !youtubeFragment.isDetached()) {
      youtubeFragment.setControlsVisible(false);
    }
    // Removal happens whether or not the controls were hidden, so hideTasks only holds tasks that
    // have not run yet.
    youtubeFragment.hideTasks.remove(this);
  }
}
