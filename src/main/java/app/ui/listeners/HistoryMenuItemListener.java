package app.ui.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.browser.list.BrowserHistoryAdapter;
import jp.velberia.adblock.R;
import jp.velberia.adblock.ui.browser.BrowserActivity;
import jp.velberia.adblock.ui.browser.BrowserHistoryActivity;
import jp.velberia.adblock.ui.browser.model.BrowserHistoryData;

/**
 * A history row's long-press menu: open the page in a new tab or a new private tab (both close
 * the history screen), or copy its URL.
 */
public final class HistoryMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final BrowserHistoryAdapter adapter;
    public final int position;
    public final BrowserHistoryData data;

    public HistoryMenuItemListener(BrowserHistoryAdapter adapter, int position, BrowserHistoryData data) {
        this.adapter = adapter;
        this.position = position;
        this.data = data;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        BrowserHistoryActivity activity = adapter.activity;
        int id = item.getItemId();
        if (id == R.id.menu_new_tab || id == R.id.menu_new_private_tab) {
            Intent intent = new Intent(activity, BrowserActivity.class);
            intent.putExtra("url", data.getUrl());
            intent.putExtra("new", true);
            intent.putExtra("private", id == R.id.menu_new_private_tab);
            activity.startActivity(intent);
            activity.finish();
            return true;
        }
        if (id == R.id.menu_copy) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("label", data.getUrl()));
            return true;
        }
        return false;
    }
}
