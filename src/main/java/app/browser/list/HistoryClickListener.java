package app.browser.list;

import android.content.Intent;
import android.view.View;

import app.compat.widget.ColorTokens;

import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.ui.browser.BrowserActivity;
import jp.velberia.adblock.ui.browser.BrowserHistoryActivity;
import jp.velberia.adblock.ui.browser.model.BrowserHistoryData;

/**
 * Kind 0 opens the entry and any other kind deletes it. Both use the holder's layout position at
 * click time.
 */
public final class HistoryClickListener implements View.OnClickListener {
    public final int kind;
    public final BrowserHistoryViewHolder holder;

    public HistoryClickListener(BrowserHistoryViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:{
                // Open the clicked history entry in the browser
                BrowserHistoryViewHolder viewHolder = this.holder;
                ColorTokens listener = viewHolder.adapter.listener;
                int position = viewHolder.getLayoutPosition();
                BrowserHistoryActivity activity = (BrowserHistoryActivity) listener.activity;
                // Indexes the rows shown, which the search may have filtered. listener.activity
                // must be a BrowserHistoryActivity, or the cast throws.
                BrowserHistoryData data = (BrowserHistoryData) activity.adapter.visibleItems.get(position);
                Intent intent = new Intent(activity, BrowserActivity.class);
                intent.putExtra("url", data.getUrl());
                activity.startActivity(intent);
                // The history screen closes once the browser has been started.
                activity.finish();
                return;
            }
            default:{
                // Delete the history entry from the list and the database
                BrowserHistoryViewHolder holder = this.holder;
                ColorTokens listener = holder.adapter.listener;
                int position = holder.getLayoutPosition();
                BrowserHistoryActivity activity = (BrowserHistoryActivity) listener.activity;
                DaoManager manager = DaoManager.instance;
                // The row is removed from visibleItems first, and its id is then deleted from the
                // database. The full lists drop it too, so it does not come back when the search
                // is cleared, and the date headers keep matching the rows.
                BrowserHistoryData removed = (BrowserHistoryData) activity.adapter.visibleItems.remove(position);
                activity.adapter.allItems.remove(removed);
                activity.histories.remove(removed);
                manager.deleteBrowserHistoryData(removed.getId());
                // Rebinds the whole list, since positions after the removed row have shifted.
                activity.adapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
