package browser.listeners;

import android.view.View;
import android.view.ViewTreeObserver;

import app.browser.list.BrowserTabAdapter;
import app.browser.list.BrowserTabViewHolder;
import app.browser.list.PrivateTabAdapter;
import app.browser.list.PrivateTabViewHolder;
import jp.velberia.adblock.ui.browser.BrowserActivity;

/**
 * Waits for one layout pass, then removes itself. Kind 0 takes the ElroRix top bar's height as
 * BrowserActivity.actionBarHeight. Kinds 1 (private tabs) and 2 (normal tabs) zoom the selected
 * tab's card, now laid out in the grid, through BrowserActivity.animateToTab.
 */
public final class GlobalLayoutListener
        implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int action;
    public final Object owner;
    public final Object view;

    public GlobalLayoutListener(final int action, final Object owner, final Object view) {
        this.action = action;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        switch (action) {
            case 0: {
                BrowserActivity activity = (BrowserActivity) owner;
                View bar = (View) view;
                bar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                activity.actionBarHeight = bar.getHeight();
                break;
            }
            case 1: {
                PrivateTabAdapter adapter = (PrivateTabAdapter) owner;
                PrivateTabViewHolder holder = (PrivateTabViewHolder) view;
                holder.previewView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                adapter.context.animateToTab(holder.previewView);
                break;
            }
            default: {
                BrowserTabAdapter adapter = (BrowserTabAdapter) owner;
                BrowserTabViewHolder holder = (BrowserTabViewHolder) view;
                holder.previewView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                adapter.context.animateToTab(holder.previewView);
                break;
            }
        }
    }
}
