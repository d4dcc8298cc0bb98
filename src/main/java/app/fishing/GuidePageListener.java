/*
 * Keeps the guide screen in step with its pager. On each page change it stores the index in the
 * activity, moves the dot indicator, and hides the left button on page 0 and the right button on
 * page 2.
 */
package app.fishing;

import androidx.viewpager2.widget.ViewPager2;

import jp.velberia.adblock.ui.guide.GuideActivity;
import jp.velberia.adblock.view.DotView;

public final class GuidePageListener extends ViewPager2.OnPageChangeCallback {
    public final GuideActivity activity;
    public final DotView dotView;

    public GuidePageListener(GuideActivity activity, DotView dotView) {
        this.activity = activity;
        this.dotView = dotView;
    }

    @Override
    public final void onPageSelected(final int currentPage) {
        activity.currentPage = currentPage;
        dotView.setPosition(currentPage);
        // 8 is View.GONE and 0 is View.VISIBLE; the right button is hidden only at index 2, which
        // this code treats as the final page.
        activity.leftButton.setVisibility(activity.currentPage == 0 ? 8 : 0);
        activity.rightButton.setVisibility(activity.currentPage == 2 ? 8 : 0);
    }
}
