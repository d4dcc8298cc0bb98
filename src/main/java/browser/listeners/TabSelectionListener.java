package browser.listeners;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.tabs.TabLayout;

import jp.velberia.adblock.ui.browser.BrowserActivity;

/**
 * The tab grid's mode tabs: position 0 lists the normal tabs, position 1 the private ones. The
 * selected tab's icon takes the selected colour and the other icon the unselected one; the
 * activity's privateMode follows the selection, and so do the private indicator and the private
 * background of the grid.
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
        activity.privateMode = privateTab;
        activity.privateImage.setVisibility(privateTab ? View.VISIBLE : View.GONE);
        activity.backgroundPrivate.setVisibility(privateTab ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onTabUnselected(final TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(final TabLayout.Tab tab) {
    }
}
