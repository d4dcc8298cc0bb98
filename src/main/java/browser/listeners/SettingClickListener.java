package browser.listeners;

import android.view.View;
import android.widget.RadioButton;

import jp.velberia.adblock.ui.browser.BrowserSettingActivity;

/**
 * The homepage screen's buttons: kinds 0 (toolbar back) and 2 (cancel) close the screen without
 * saving; kind 1 is the custom-URL button, which sits outside the preset group: choosing it clears
 * the preset choice.
 */
public final class SettingClickListener
        implements View.OnClickListener {

    public final int action;
    public final BrowserSettingActivity activity;

    public SettingClickListener(final BrowserSettingActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        switch (action) {
            case 1: {
                activity.homepageGroup.clearCheck();
                ((RadioButton) v).setChecked(true);
                break;
            }
            default: {
                activity.finish();
                break;
            }
        }
    }
}
