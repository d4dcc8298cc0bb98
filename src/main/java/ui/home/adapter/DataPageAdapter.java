/*
 * Shows five statistics pages in a RecyclerView, each filled from the matching entry of pagerData
 * and coloured by themeMode. getItemViewType returns the position, so onCreateViewHolder receives
 * that position as its view type and hands it to StatsViewHolder as the page's tab index.
 * RecyclerView only recycles holders within one view type, so a holder never moves to another
 * page. Callers set pagerData or themeMode and then call refresh or updatePage to redraw.
 */
package ui.home.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.vpn.model.PagerData;

import app.support.ColorIds;
import jp.velberia.adblock.R;

public final class DataPageAdapter extends RecyclerView.Adapter {

    /**
     * Read at indexes 0 to 4 when non-null, so it needs at least five entries. While it is null,
     * binding sets only colours and leaves the layout's own texts.
     */
    public PagerData[] pagerData;
    /**
     * 0 and 1 each select a colour set in onBindViewHolder; any other value changes no colours.
     */
    public int themeMode;

    /** Redraws every page, e.g. after the theme changed. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    /** Redraws the page at the index with the current pagerData. */
    public final void updatePage(int index) {
        notifyItemChanged(index);
    }

    @Override
    public final int getItemViewType(int index) {
        return index;
    }

    @Override
    public final int getItemCount() {
        // Fixed page count, which also bounds the indexes read from pagerData.
        return 5;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {


        if (holder instanceof StatsViewHolder) {

            StatsViewHolder viewHolder = (StatsViewHolder) holder;

            TextView theme3Text = viewHolder.theme3Text;
            TextView theme2Text = viewHolder.theme2Text;
            TextView theme1Text = viewHolder.theme1Text;
            TextView savedTimeText = viewHolder.savedTimeText;
            TextView savedTrafficText = viewHolder.savedTrafficText;
            TextView blockCountText = viewHolder.blockCountText;

            if (pagerData != null) {

                PagerData pagerItem = pagerData[index];

                blockCountText.setText(pagerItem.getCountString());
                // Saved traffic and saved time are formatted with the item view's context; the
                // count string needs none.
                savedTrafficText.setText(pagerItem.getSavedTrafficString(holder.itemView.getContext()));
                savedTimeText.setText(pagerItem.getSavedTimeString(holder.itemView.getContext()));
            }

            // Colours are read through MainApplication.instance, so it must be set before the
            // first bind. Mode 0 uses black_2 for the three figures and gray_2 for the three theme
            // texts; mode 1 uses white for all six.
            switch (themeMode) {
                case 0:
                    blockCountText.setTextColor(MainApplication.instance.getColor(ColorIds.black_2));
                    savedTrafficText.setTextColor(MainApplication.instance.getColor(ColorIds.black_2));
                    savedTimeText.setTextColor(MainApplication.instance.getColor(ColorIds.black_2));
                    theme1Text.setTextColor(MainApplication.instance.getColor(ColorIds.gray_2));
                    theme2Text.setTextColor(MainApplication.instance.getColor(ColorIds.gray_2));
                    theme3Text.setTextColor(MainApplication.instance.getColor(ColorIds.gray_2));
                    break;
                case 1:
                    blockCountText.setTextColor(MainApplication.instance.getColor(ColorIds.white));
                    savedTrafficText.setTextColor(MainApplication.instance.getColor(ColorIds.white));
                    savedTimeText.setTextColor(MainApplication.instance.getColor(ColorIds.white));
                    theme1Text.setTextColor(MainApplication.instance.getColor(ColorIds.white));
                    theme2Text.setTextColor(MainApplication.instance.getColor(ColorIds.white));
                    theme3Text.setTextColor(MainApplication.instance.getColor(ColorIds.white));
                    break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int index) {

        // The view type here is the adapter position (see getItemViewType), which becomes the
        // holder's tabIndex. attachToRoot is false because RecyclerView adds the view itself.
        return new StatsViewHolder(index, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_data_page, parent, false));
    }
}
