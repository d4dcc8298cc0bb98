package app.ui.lists;

import android.app.Activity;

import com.bumptech.glide.d_2;

import app.ui.listeners.DialogClickDispatcher;

import jp.velberia.adblock.R;

/**
 * The block log's screen (BlockListActivity): a tapped entry asks whether its domain may pass from
 * now on; OK adds it to the white list in the background behind a progress dialog
 * (DialogClickDispatcher 0).
 */
public interface ProgressListener {

    /** The entry of this blocked domain was tapped. */
    default void onDomainClicked(String domain) {
        Activity activity = (Activity) this;
        d_2.L(activity, activity.getString(R.string.filter_block_list_allow, domain), R.string.filter_block_list_allow_button,
                new DialogClickDispatcher(0, this, domain));
    }
}
