package app.ui.listeners;

import android.content.DialogInterface;

import app.ui.lists.UrlListAdapter;
import app.ui.lists.UrlPage;

import jp.velberia.adblock.ui.bypass.UrlListActivity;

/**
 * OK of the "delete this URL?" dialog: removes the entry at the position from the URL list screen
 * (kind 0, UrlListActivity) or the app bypass screen's URL page (kind 1, UrlPage), if it still
 * holds that URL.
 */
public final class UrlDeleteDispatcher implements DialogInterface.OnClickListener {
    private final Object target;
    private final int position;
    private final int kind;
    private final String url;

    public UrlDeleteDispatcher(Object target, int position, int kind, String url) {
        this.target = target;
        this.position = position;
        this.kind = kind;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UrlListAdapter adapter = kind == 0 ? ((UrlListActivity) target).adapter : ((UrlPage) target).listAdapter;
        if (position < adapter.items.size() && adapter.items.get(position).url.equals(url)) {
            adapter.items.remove(position);
            adapter.refresh();
        }
    }
}
