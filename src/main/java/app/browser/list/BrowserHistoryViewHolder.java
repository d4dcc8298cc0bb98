/*
 * Holds one history row's title, URL and icon views and wires its clicks when the row view is
 * created. The row container and the delete button each get a HistoryClickListener with this
 * holder, given the codes 0 and 1. The container is also kept so the adapter can attach a
 * long-click listener on each bind.
 */
package app.browser.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.velberia.adblock.R;

public final class BrowserHistoryViewHolder
        extends RecyclerView.ViewHolder {
    public final app.browser.list.BrowserHistoryAdapter adapter;
    public final ImageView icon;
    public final LinearLayout container;
    public final TextView title;
    public final TextView url;

    public BrowserHistoryViewHolder(app.browser.list.BrowserHistoryAdapter browser_HistoryAdapter, View view) {
        super(view);
        this.adapter = browser_HistoryAdapter;
        this.title = (TextView) view.findViewById(R.id.title);
        this.url = (TextView) view.findViewById(R.id.url);
        this.icon = (ImageView) view.findViewById(R.id.icon);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linear_layout);
        this.container = linearLayout;
        linearLayout.setOnClickListener(new app.browser.list.HistoryClickListener(this, 0));
        view.findViewById(R.id.delete)
                .setOnClickListener(new app.browser.list.HistoryClickListener(this, 1));
    }
}
