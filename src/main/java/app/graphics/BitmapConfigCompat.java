package app.graphics;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import jp.velberia.adblock.R;

/** Tab titles of the app bypass screen's pages (kind 28): user apps, system apps, URLs. */
public final class BitmapConfigCompat implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;

    public BitmapConfigCompat(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        switch (position) {
            case 0:
                tab.setText(R.string.filter_tab_user_apps);
                break;
            case 1:
                tab.setText(R.string.filter_tab_system_apps);
                break;
            default:
                tab.setText(R.string.filter_tab_urls);
                break;
        }
    }
}
