package app.browser.list;

import android.view.View;

import androidx.appcompat.view.menu.y_2;

import jp.velberia.adblock.ui.browser.model.BrowserHistoryData;

import app.support.resources;

import app.ui.listeners.HistoryMenuItemListener;

/**
 * A long press on a history row opens its menu, anchored on the row's container. Position and data
 * are fixed when the row is bound.
 */
public final class HistoryLongClickListener implements View.OnLongClickListener {
    public final BrowserHistoryAdapter adapter;
    public final BrowserHistoryViewHolder holder;
    public final int position;
    public final BrowserHistoryData data;

    public HistoryLongClickListener(BrowserHistoryAdapter browserHistoryAdapter, BrowserHistoryViewHolder viewHolder, int position, BrowserHistoryData data) {
        this.adapter = browserHistoryAdapter;
        this.holder = viewHolder;
        this.position = position;
        this.data = data;
    }

    @Override
    public final boolean onLongClick(View view) {
        BrowserHistoryAdapter adapter = this.adapter;
        BrowserHistoryViewHolder viewHolder = this.holder;
        com.google.firebase.messaging.s_2 popup = new com.google.firebase.messaging.s_2(adapter.activity, viewHolder.container);
        popup.n(resources.MenuRes.browser_history_menu);
        popup.e = new HistoryMenuItemListener(adapter, this.position, this.data);
        // Show the popup unless it is already showing
        y_2 helper = (y_2) popup.d;
        if (!helper.b()) {
            if (helper.e == null) {
                throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
            }
            helper.d(0, 0, false, false);
        }
        // Returning true consumes the long press, so no click is delivered for the same touch.
        return true;
    }
}
