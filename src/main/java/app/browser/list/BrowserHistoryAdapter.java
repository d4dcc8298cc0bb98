/*
 * Lists browsing history rows and narrows them by a search text. allItems is the full list and
 * visibleItems holds the rows actually shown. filter rebuilds visibleItems from allItems and
 * redraws, while refresh only redraws. Each row shows its title, its URL and a favicon loaded with
 * Glide from the app's images folder, and gets a long-click listener built from its data and
 * position.
 */
package app.browser.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.compat.widget.ColorTokens;
import jp.velberia.adblock.R;
import app.util.ConstantValue;

import java.io.File;
import java.util.ArrayList;

import jp.velberia.adblock.ui.browser.BrowserHistoryActivity;
import jp.velberia.adblock.ui.browser.model.BrowserHistoryData;

public final class BrowserHistoryAdapter extends RecyclerView.Adapter {
    public final BrowserHistoryActivity activity;
    public final ArrayList allItems;
    public final ColorTokens listener;
    /**
     * Rows are counted and bound only from this list, so items added to allItems alone stay hidden
     * until filter runs.
     */
    public final ArrayList visibleItems;

    public BrowserHistoryAdapter(BrowserHistoryActivity browserHistoryActivity, ColorTokens colorTokens) {
        this.activity = browserHistoryActivity;
        this.visibleItems = new ArrayList();
        this.allItems = new ArrayList();
        this.listener = colorTokens;
    }

    @Override
    public final int getItemCount() {
        return this.visibleItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder view, int i) {
        app.browser.list.BrowserHistoryViewHolder view2 = (app.browser.list.BrowserHistoryViewHolder) view;
        BrowserHistoryData browser_HistoryData = (BrowserHistoryData) this.visibleItems.get(i);
        Context browser_HistoryActivity = this.activity;
        // The favicon path is the app's files dir, then /images/, then the file name stored on the
        // entry; the placeholder stands in while Glide loads it.
        String imagesDir = browser_HistoryActivity.getFilesDir() + "/images/";
        File file = new File(ConstantValue.builder(imagesDir).append(browser_HistoryData.getIcon()).toString());
        view2.title.setText(browser_HistoryData.getTitle());
        view2.url.setText(browser_HistoryData.getUrl());
        com.bumptech.glide.Glide.with(browser_HistoryActivity).load(file).placeholder(R.drawable.browser_favicon).into(view2.icon);
        // The listener captures the bind-time position i and the entry, so it refers to the row as
        // it was last bound.
        view2.container.setOnLongClickListener(new app.browser.list.HistoryLongClickListener(this, view2, i, browser_HistoryData));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new app.browser.list.BrowserHistoryViewHolder(this, LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_browser_history, recyclerView, false));
    }

    /** Redraws every row after the lists changed. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    public final void filter(String str) {
        ArrayList arrayList = new ArrayList();
        // An empty query copies every item, so clearing the search restores the full list; a null
        // query throws here.
        if (str.isEmpty()) {
            arrayList.addAll(this.allItems);
        } else {
            // The match is a case-insensitive substring test on the URL or the title. For example,
            // the query "News" becomes "news" and keeps an entry titled "Daily News".
            String lowerCase = str.toLowerCase();
            ArrayList arrayList2 = this.allItems;
            for (int i = 0; i < arrayList2.size(); i++) {
                BrowserHistoryData browser_HistoryData = (BrowserHistoryData) arrayList2.get(i);
                if (!browser_HistoryData.getUrl().toLowerCase().contains(lowerCase)
                        && !browser_HistoryData.getTitle().toLowerCase().contains(lowerCase)) {
                } else {
                    arrayList.add(browser_HistoryData);
                }
            }
        }
        // The list is cleared and refilled in place rather than replaced, because the field is
        // final and getItemCount reads it.
        ArrayList arrayList3 = this.visibleItems;
        arrayList3.clear();
        arrayList3.addAll(arrayList);
        notifyDataSetChanged();
    }
}
