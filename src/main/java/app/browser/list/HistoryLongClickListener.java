/*
 * Opens the history popup menu on a long press of a history row, anchored on the holder's
 * container, and hands the position and entry captured when this listener was built to a
 * HistoryMenuItemListener.
 */
package app.browser.list;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import jp.velberia.adblock.ui.browser.model.BrowserHistoryData;

import jp.velberia.adblock.R;

import app.ui.listeners.HistoryMenuItemListener;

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
        PopupMenu popup = new PopupMenu(adapter.activity, viewHolder.container);
        popup.inflate(R.menu.browser_history_menu);
        popup.setOnMenuItemClickListener(new HistoryMenuItemListener(adapter, this.position, this.data));
        // Show the popup unless it is already showing
        popup.show();
        // Returning true consumes the long press, so the row's ordinary click does not fire after
        // it.
        return true;
    }
}
