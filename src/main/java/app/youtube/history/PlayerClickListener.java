/*
 * Click handler for two player controls, chosen by kind. Kind 0 maps the clicked view, speed_1
 * through speed_7, to playbackIndex 0 through 6. It then sets the speed label and the player's
 * rate from the fragment and dismisses the speed popup. It restarts the controls' auto-hide when
 * orientation is 2 or a short is fullscreen. Any other kind handles the close button. With
 * orientation 1, it opens the mobile YouTube site and then either restores a minimized
 * YoutubeTaskActivity through showCurrent or finishes it. Otherwise it only sets the requested
 * orientation to -1.
 */
package app.youtube.history;

import android.content.res.Configuration;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.net.AppUtils;
import jp.velberia.adblock.R;

import jp.velberia.adblock.ui.youtube.YoutubeTaskActivity;

public final class PlayerClickListener implements View.OnClickListener {
  // 0 handles the playback speed menu, anything else the close button.
  public final int kind;
  public final YoutubeFragment fragment;

  public PlayerClickListener(YoutubeFragment youtubeFragment, int i) {
    this.kind = i;
    this.fragment = youtubeFragment;
  }

  @Override
  public final void onClick(View v) {
    switch (this.kind) {
      case 0:
        YoutubeFragment youtubeFragment = this.fragment;
        int playbackIndex = youtubeFragment.playbackIndex;
        if (v.getId() == R.id.speed_1) {
          playbackIndex = 0;
        } else if (v.getId() == R.id.speed_2) {
          playbackIndex = 1;
        } else if (v.getId() == R.id.speed_3) {
          playbackIndex = 2;
        } else if (v.getId() == R.id.speed_4) {
          playbackIndex =3;
        } else if (v.getId() == R.id.speed_5) {
          playbackIndex = 4;
        } else if (v.getId() != R.id.speed_6) {
          if (v.getId() == R.id.speed_7) {
            playbackIndex = 6;
          }
        } else {
          playbackIndex = 5;
        }
        youtubeFragment.playbackIndex = playbackIndex;
        youtubeFragment.playSpeedText.setText(youtubeFragment.getSpeedLabelRes());
        youtubeFragment.player
            .setPlaybackRate(youtubeFragment.getPlaybackRate());
        youtubeFragment.popupWindow.dismiss();
        // Cleared after dismissal so the fragment no longer refers to the closed popup.
        youtubeFragment.popupWindow = null;
        Configuration configuration = youtubeFragment.getResources().getConfiguration();
        if (configuration.orientation == 2 || (youtubeFragment.isShort && youtubeFragment.fullscreenFlag)) {
          youtubeFragment.scheduleHideControls();
        }
        break;
      default:
        Fragment host = this.fragment;
        if (host.getResources().getConfiguration().orientation == 1) {
          AppUtils.openUrl(host.requireActivity(), "https://m.youtube.com");
          YoutubeTaskActivity youtubeTaskActivity =
              (YoutubeTaskActivity) host.requireActivity();
          // A minimized task is brought back and its flag reset instead of being finished.
          if (youtubeTaskActivity.minimized) {
            youtubeTaskActivity.minimized = false;
            youtubeTaskActivity.showCurrent();
          } else {
            youtubeTaskActivity.finish();
          }
        } else {
          host.requireActivity().setRequestedOrientation(-1);
        }
        break;
    }
  }
}
