package browser.listeners;

import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.ui.browser.BrowserActivity;

/**
 * Kind 1 (UI thread) shows the progress dialog while BrowserActivity.run() loads the filters, kind
 * 2 (UI thread) closes it. Kind 3 (background) reads the statistics for the start page's pager and
 * posts kind 4, which redraws its five pages.
 */
public final class BrowserActivityRunnable
        implements Runnable {

    public final int action;
    public final BrowserActivity activity;

    public BrowserActivityRunnable(final BrowserActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (action) {
            case 1: {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.browserHelper.show();
                }
                break;
            }
            case 2: {
                if (activity.browserHelper.isShowing()) {
                    activity.browserHelper.dismiss();
                }
                break;
            }
            case 3: {
                // An activity that the licence or parental gate finished has no pager.
                if (activity.pagerAdapter == null) {
                    break;
                }
                activity.pagerAdapter.pagerData = DaoManager.instance.getPagerData();
                activity.runOnUiThread(new BrowserActivityRunnable(activity, 4));
                break;
            }
            default: {
                if (!activity.isDestroyed()) {
                    for (int index = 0; index != 5; index++) {
                        activity.pagerAdapter.updatePage(index);
                    }
                }
                break;
            }
        }
    }
}
