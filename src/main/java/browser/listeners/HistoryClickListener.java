package browser.listeners;

import android.view.View;

import com.bumptech.glide.d_2;

import app.fishing.DialogClickListener;
import jp.velberia.adblock.R;
import jp.velberia.adblock.ui.browser.BrowserHistoryActivity;

/**
 * The history screen's buttons: kind 0 (toolbar back) closes the screen, kind 1 (delete all)
 * asks first; its OK clears the history (app.fishing.DialogClickListener's history kind).
 */
public final class HistoryClickListener
        implements View.OnClickListener {

    /** The kind of app.fishing.DialogClickListener that clears the browser history. */
    public static final int CLEAR_HISTORY = 10;

    public final int action;
    public final BrowserHistoryActivity activity;

    public HistoryClickListener(final BrowserHistoryActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        switch (action) {
            case 0: {
                activity.finish();
                break;
            }
            default: {
                d_2.M(activity, activity.getString(R.string.browser_history_title),
                        activity.getString(R.string.msg_history_delete),
                        new DialogClickListener(activity, CLEAR_HISTORY));
                break;
            }
        }
    }
}
