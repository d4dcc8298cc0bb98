package com.google.android.material.search;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;

import app.youtube.history.YoutubeFragment;
import jp.velberia.adblock.R;
import jp.velberia.adblock.ui.youtube.YoutubeTaskActivity;

/**
 * Bottom navigation listener; kind picks the screen. Kind 2: the ElroRix YouTube player's
 * navigation, whose history and like items open those lists over the player.
 */
public final class l_2 implements NavigationBarView.OnItemSelectedListener {

    public final Object target;
    public final int kind;

    public l_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (kind) {
            case 2: {
                YoutubeTaskActivity activity = (YoutubeTaskActivity) ((YoutubeFragment) target).requireActivity();
                if (item.getItemId() == R.id.history) {
                    activity.showList(true, true);
                } else if (item.getItemId() == R.id.like) {
                    activity.showList(false, true);
                }
                return true;
            }
            default:
                return true;
        }
    }
}
