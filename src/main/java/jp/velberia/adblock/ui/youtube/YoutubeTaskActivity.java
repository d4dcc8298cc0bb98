/*
 * Hosts the player and a list in one container and switches between them by hiding and showing
 * fragments. Both are created lazily through getFragment and kept in fragments, index 0 for the
 * player and 1 for the list, so switching back reuses the same instance. isPlayer and minimized
 * record which one is showing and whether back should return to the other; showCurrent and
 * onBackPressed rely on them. Both entry points, onCreate and onNewIntent, run the same two f_2
 * checks before handleIntent reads the extras.
 */
package jp.velberia.adblock.ui.youtube;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Pair;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.c_2;
import com.bumptech.glide.f_2;

import jp.velberia.adblock.ui.base.BaseActivity;
import jp.velberia.adblock.ui_elrorix.youtube.ElroRixYoutubeListFragment;

import video.YoutubeVideo;

import app.youtube.history.YoutubeFragment;
import app.youtube.history.YoutubeHistoryFragment;

import jp.velberia.adblock.R;

public class YoutubeTaskActivity extends BaseActivity {

    /**
     * Last video given to showPlayer, reused when showCurrent returns to the player.
     */
    public YoutubeVideo video;

    /**
     * Extras of the most recently handled intent.
     */
    public Bundle extras;

    public final Fragment[] fragments = {null, null};

    /**
     * When true, back returns to the other view instead of leaving.
     */
    public boolean minimized = false;

    /**
     * Set when an existing fragment is shown again while minimized is true; nothing in this class
     * clears it.
     */
    public boolean needsRefresh = false;

    public boolean isPlayer = true;

    /**
     * Last isHistory passed to showList, reused by showCurrent.
     */
    public boolean isHistory = true;

    @Override
    public final void onBackPressed() {
        // getFragment(true) creates the player if absent, so index 0 holds a YoutubeFragment for
        // the cast.
        if (isPlayer) {
            Pair<Boolean, Fragment> pair = getFragment(true);
            YoutubeFragment youtubeFragment = (YoutubeFragment) pair.second;

            // In portrait and not fullscreen, back behaves as in list mode. Otherwise it only
            // leaves fullscreen: a short video switches its layout back, any other releases the
            // orientation lock.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && !youtubeFragment.fullscreenFlag) {
                if (minimized) {
                    minimized = false;
                    // minimized is cleared first, so showCurrent passes false on.
                    showCurrent();
                } else {
                    super.onBackPressed();
                }
                return;
            }

            if (youtubeFragment.isShort) {
                youtubeFragment.fullscreenFlag = false;
                youtubeFragment.applyFullscreenLayout();
            } else {
                youtubeFragment.requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        } else {
            if (minimized) {
                minimized = false;
                showCurrent();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both gates finish the activity; only the second explains why with a toast.
        if (!f_2.D(this)) {
            finish();
            return;
        }

        if (!f_2.V(this)) {
            Toast.makeText(this, R.string.youtube_off_hint, Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        setContentView(R.layout.activity_youtube_task);
        // Reached only after both checks pass, so handleIntent never runs on a finishing activity.
        handleIntent(getIntent());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (!f_2.D(this)) {
            finish();
            return;
        }

        if (!f_2.V(this)) {
            Toast.makeText(this, R.string.youtube_off_hint, Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        handleIntent(intent);
    }

    public final void handleIntent(Intent intent) {
        extras = intent.getExtras();
        // is_player defaults to true, so an intent without that extra opens the player, possibly
        // with a null video.
        isPlayer = intent.getBooleanExtra("is_player", true);
        if (isPlayer) {
            showPlayer((YoutubeVideo) intent.getParcelableExtra("youtube_video"), false);
        } else {
            showList(intent.getBooleanExtra("is_history", true), false);
        }
    }

    /**
     * Shows the view that is not current: from the player it shows the list with the stored
     * isHistory, from the list the player with the stored video. Either call flips isPlayer.
     */
    public final void showCurrent() {
        if (isPlayer) {
            showList(isHistory, minimized);
        } else {
            showPlayer(video, minimized);
        }
    }

    /**
     * Returns whether the fragment was just created, paired with the fragment. The first call for
     * an index creates it, later calls return the cached one with false. The list is one of two
     * types, chosen by whether c_2.a_3 is 3.
     */
    public final Pair<Boolean, Fragment> getFragment(boolean isPlayer) {
        boolean isCreate = true;

        int index = isPlayer ? 0 : 1;
        Fragment fragment = fragments[index];
        if (fragment == null) {
            if (isPlayer) {
                fragment = new YoutubeFragment();
                fragments[0] = fragment;
            } else {
                if (index == 1) {
                    if (c_2.a_3 == 3) {
                        fragment = new ElroRixYoutubeListFragment();
                    } else {
                        fragment = new YoutubeHistoryFragment();
                    }
                    fragments[1] = fragment;
                }
            }
        } else {
            isCreate = false;
        }
        return new Pair<>(isCreate, fragment);
    }

    public final void showPlayer(YoutubeVideo video, boolean minimized) {
        isPlayer = true;
        this.minimized = minimized;
        this.video = video;

        String tag = "YoutubeFragment";

        Pair<Boolean, Fragment> pair = getFragment(true);
        // A new fragment must be added to the container; an existing one was added earlier and
        // only needs show.
        if (pair.first) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            fragmentTransaction.add(R.id.fragment_container, pair.second, tag);
            // A list shown before goes out of sight, so showing it again is a change it sees.
            if (fragments[1] != null) {
                fragmentTransaction.hide(fragments[1]);
            }
            fragmentTransaction.commit();
        } else {
            // Reshowing an existing player while minimized sets needsRefresh.
            if (this.minimized) {
                needsRefresh = true;
            }

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            if (fragments[1] != null) fragmentTransaction.hide(fragments[1]);
            fragmentTransaction.show(pair.second);
            fragmentTransaction.commit();
        }
    }

    public final void showList(boolean isHistory, boolean minimized) {
        isPlayer = false;
        this.minimized = minimized;
        this.isHistory = isHistory;

        boolean isElrorix = 3 == c_2.a_3;
        // The tag follows the same check getFragment uses to pick the list type.
        String tag = isElrorix ? "ElroRixYoutubeListFragment" : "YoutubeListFragment";
        Pair<Boolean, Fragment> pair = getFragment(false);
        if (pair.first) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            fragmentTransaction.add(R.id.fragment_container, pair.second, tag);
            // The player goes out of sight (it pauses), so showing it again reloads what was picked.
            if (fragments[0] != null) {
                fragmentTransaction.hide(fragments[0]);
            }
            fragmentTransaction.commit();
        } else {
            if (this.minimized) {
                needsRefresh = true;
            }
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            if (fragments[0] != null) fragmentTransaction.hide(fragments[0]);
            fragmentTransaction.show(pair.second);
            fragmentTransaction.commit();
        }
    }
}
