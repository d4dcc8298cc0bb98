/*
 * Shows downloads in a RecyclerView, keeping the full list in allItems and the rows shown in
 * items. filter rebuilds items from allItems, and each bound row gets a menu listener holding its
 * index into items, so menu actions work on the filtered list.
 */
package app.browser.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import jp.velberia.adblock.ui.browser.DownloadListActivity;
import jp.velberia.adblock.ui.browser.model.DownloadData;

import jp.velberia.adblock.R;

import app.ui.input.ImeController;

public final class DownloadAdapter extends RecyclerView.Adapter {
    public final DownloadListActivity activity;
    public final ArrayList items;
    public final ArrayList allItems;
    public final ImeController callback;

    public DownloadAdapter(DownloadListActivity activity, ImeController imeController) {
        this.activity = activity;
        this.items = new ArrayList();
        this.allItems = new ArrayList();
        this.callback = imeController;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int n) {
        DownloadViewHolder downloadViewHolder = (DownloadViewHolder) viewHolder;
        ImageView iconView = downloadViewHolder.iconView;
        DownloadData downloadData = (DownloadData) this.items.get(n);
        // Status 1 shows the finished icon; any other status shows the progress icon.
        if (downloadData.getStatus() == 1) {
            iconView.setImageResource(R.drawable.downloaded);
        } else {
            iconView.setImageResource(R.drawable.progress);
        }

        downloadViewHolder.nameView.setText(downloadData.getName());
        downloadViewHolder.urlView.setText(downloadData.getUrl());
        // n indexes items, the filtered list, not allItems; kind 2 selects the download menu.
        downloadViewHolder.menuButton.setOnClickListener(new ItemMenuClickListener(this, downloadViewHolder, n, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        return new DownloadViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_download, viewGroup, false));
    }

    // Shows the downloads whose name or URL contains the query, ignoring case
    public final void filter(String string) {
        ArrayList items = new ArrayList();
        // An empty query restores every download; a null query throws at isEmpty.
        if (string.isEmpty()) {
            items.addAll(this.allItems);
        } else {
            // Lowercasing both sides makes the match ignore case: the query PDF matches a name
            // report.pdf.
            final String lowerCase = string.toLowerCase();
            for (Object item : this.allItems) {
                DownloadData downloadData = (DownloadData) item;
                if (!downloadData.getName().toLowerCase().contains(lowerCase) && !downloadData.getUrl().toLowerCase().contains(lowerCase)) {
                    continue;
                }
                items.add(downloadData);
            }
        }
        // items is final and read by getItemCount and binding, so it is emptied and refilled in
        // place from the new list built above.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
