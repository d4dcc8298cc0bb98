/*
 * Routes a browser-screen click by the action fixed at construction: 0 creates a browser shortcut
 * through AppUtils, 1 opens the homepage, and any other value calls resumeTab on the activity. The
 * clicked view itself is not used.
 */
package browser.listeners;

import android.view.View;

import app.net.AppUtils;
import jp.velberia.adblock.ui.browser.BrowserActivity;

public final class BrowserClickListener
        implements View.OnClickListener {

    public final int action;
    public final BrowserActivity activity;

    public BrowserClickListener(final BrowserActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        switch (action) {
            case 0: {
                AppUtils.createBrowserShortcut(activity);
                break;
            }
            case 1: {
                activity.openHomepage();
                break;
            }
            default: {
                activity.resumeTab();
                break;
            }

        }
    }
}
