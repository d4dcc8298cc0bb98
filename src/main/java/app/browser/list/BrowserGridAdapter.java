/*
 * Shows two pages: the first holds the normal tabs and the second the private tabs, each as a
 * nested two-column grid. The owner sets tabAdapter and privateTabAdapter before the pages are
 * bound. Each bind plugs the matching adapter into the page's inner RecyclerView.
 */
package app.browser.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.velberia.adblock.R;

public final class BrowserGridAdapter extends RecyclerView.Adapter {
    public BrowserTabAdapter tabAdapter;
    public PrivateTabAdapter privateTabAdapter;

    @Override
    public final int getItemCount() {
        return 2;
    }

    @Override
    public final void onBindViewHolder(
            RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof BrowserGridViewHolder) {
            BrowserGridViewHolder view = (BrowserGridViewHolder) viewHolder;
            RecyclerView gridView = view.gridView;
            view.itemView.getContext();
            // A fresh two-column grid manager is set on every bind, so a recycled page never keeps
            // the previous page's manager.
            gridView.setLayoutManager(new GridLayoutManager(view.itemView.getContext(), 2));
            // Position 0 gets the normal tabs, and any other position (here only 1) gets the
            // private tabs.
            if (i == 0) gridView.setAdapter(this.tabAdapter);
            else gridView.setAdapter(this.privateTabAdapter);
            gridView.setChildDrawingOrderCallback(new NoOpChildDrawingOrderCallback());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new BrowserGridViewHolder(LayoutInflater
                .from(recyclerView.getContext())
                .inflate(R.layout.item_data_tab, recyclerView, false));
    }
}
