package app.browser.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.support.resources;

import app.ui.listeners.ViewClickDispatcher;

/**
 * Holds one download row. DownloadAdapter sets the menu button's listener on each bind, and the
 * row click goes through ViewClickDispatcher.
 */
public final class DownloadViewHolder extends RecyclerView.ViewHolder {
    public final DownloadAdapter adapter;
    public final TextView nameView;
    public final TextView urlView;
    public final ImageView iconView;
    public final ImageView menuButton;

    public DownloadViewHolder(DownloadAdapter downloadAdapter, View view) {
        super(view);
        this.adapter = downloadAdapter;
        this.nameView = (TextView) view.findViewById(app.support.IdRes.name);
        this.urlView = (TextView) view.findViewById(app.support.IdRes.url);
        this.iconView = (ImageView) view.findViewById(app.support.IdRes.icon);
        this.menuButton = (ImageView) view.findViewById(app.support.IdRes.menu);
        LinearLayout linearLayout = view.findViewById(app.support.IdRes.linear_layout);
        linearLayout.setOnClickListener(new ViewClickDispatcher(this, 28));
    }
}
