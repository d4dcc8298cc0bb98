package browser.listeners;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.tabs.TabLayout;

import jp.velberia.adblock.ui.browser.BrowserActivity;

/**
 * The tab grid's mode tabs: position 0 lists the normal tabs, position 1 the private ones. The
 * selected tab's icon takes the selected colour and the other icon the unselected one. While the
 * grid shows, the activity's privateMode follows the selection; the private indicator and the
 * grid's private background follow the mode.
 */
public final class TabSelectionListener
        implements TabLayout.OnTabSelectedListener {

    public final BrowserActivity activity;
    public final ImageView normalIcon;
    public final TypedValue selectedColor;
    public final ImageView privateIcon;
    public final TypedValue nonSelectedColor;

    public TabSelectionListener(final BrowserActivity activity, final ImageView normalIcon, final TypedValue selectedColor,
                                final ImageView privateIcon, final TypedValue nonSelectedColor) {
        this.activity = activity;
        this.normalIcon = normalIcon;
        this.selectedColor = selectedColor;
        this.privateIcon = privateIcon;
        this.nonSelectedColor = nonSelectedColor;
    }

    @Override
    public void onTabSelected(final TabLayout.Tab tab) {
        boolean privateTab = tab.getPosition() == 1;
        normalIcon.setColorFilter(privateTab ? nonSelectedColor.data : selectedColor.data);
        privateIcon.setColorFilter(privateTab ? selectedColor.data : nonSelectedColor.data);
        // Only a choice made in the shown grid switches the mode. The first selection, made while
        // onCreate attaches the tabs, must leave the mode read from the preferences.
        if (activity.browserGrid.getVisibility() == View.VISIBLE) {
            activity.privateMode = privateTab;
        }
        activity.privateImage.setVisibility(activity.privateMode ? View.VISIBLE : View.GONE);
        activity.backgroundPrivate.setVisibility(activity.privateMode ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onTabUnselected(final TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(final TabLayout.Tab tab) {
    }
}
