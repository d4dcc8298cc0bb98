/*
 * Holds the name, URL, icon and menu views of one item_download row, and sends clicks on the row
 * body to a ViewClickDispatcher built with this holder and 28.
 */
package app.browser.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.velberia.adblock.R;

import app.ui.listeners.ViewClickDispatcher;

public final class DownloadViewHolder extends RecyclerView.ViewHolder {
    public final DownloadAdapter adapter;
    public final TextView nameView;
    public final TextView urlView;
    public final ImageView iconView;
    public final ImageView menuButton;

    public DownloadViewHolder(DownloadAdapter downloadAdapter, View view) {
        super(view);
        this.adapter = downloadAdapter;
        this.nameView = (TextView) view.findViewById(R.id.name);
        this.urlView = (TextView) view.findViewById(R.id.url);
        this.iconView = (ImageView) view.findViewById(R.id.icon);
        this.menuButton = (ImageView) view.findViewById(R.id.menu);
        // The menu button gets its listener in DownloadAdapter.onBindViewHolder instead, since
        // that needs the row index.
        LinearLayout linearLayout = view.findViewById(R.id.linear_layout);
        linearLayout.setOnClickListener(new ViewClickDispatcher(this, 28));
    }
}
