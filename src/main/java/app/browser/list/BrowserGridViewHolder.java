/*
 * Holds one page of the tab pager and keeps the inner RecyclerView found by its browser_grid id,
 * which BrowserGridAdapter fills on bind.
 */
package app.browser.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import jp.velberia.adblock.R;

public final class BrowserGridViewHolder
        extends RecyclerView.ViewHolder {
    public final RecyclerView gridView;

    public BrowserGridViewHolder(View view) {
        super(view);
        this.gridView = (RecyclerView) view.findViewById(R.id.browser_grid);
    }
}
