package browser.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import jp.velberia.adblock.ui.browser.BrowserActivity;

/**
 * Clears BrowserActivity.animatorSet when the animation ends or is cancelled. Kind 0 is the tab
 * preview zoom (animateToTab), kind 1 the page opening (animateOpen).
 */
public final class BrowserAnimatorListener
        extends AnimatorListenerAdapter {

    public final int action;
    public final BrowserActivity activity;

    public BrowserAnimatorListener(final BrowserActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        activity.animatorSet = null;
    }

    @Override
    public void onAnimationCancel(final Animator animation) {
        activity.animatorSet = null;
    }
}
