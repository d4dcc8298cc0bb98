/*
 * Feeds a RecyclerView with one mixed list: a fixed "new folder" row, then folder rows, then
 * bookmark rows. All rows use the item_bookmark layout and show either the folder name text or the
 * bookmark body. Row positions map to the folders and bookmarks lists by fixed offsets, and the
 * matching offsets are handed to ItemMenuClickListener so popup actions can find the item again.
 */
package app.browser.list;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

import jp.velberia.adblock.ui.browser.BookmarkListActivity;
import jp.velberia.adblock.ui.browser.model.BookmarkData;
import jp.velberia.adblock.ui.browser.model.BookmarkFolderData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import jp.velberia.adblock.R;

public final class BookmarkAdapter extends RecyclerView.Adapter {
    /**
     * context is used for Glide and the popup menus, and activity receives row clicks and menu
     * actions; the constructor takes them in swapped order.
     */
    public final BookmarkListActivity context;
    public final BookmarkListActivity activity;
    public final ArrayList bookmarks;
    public final ArrayList folders;

    public BookmarkAdapter(BookmarkListActivity activity, BookmarkListActivity context) {
        this.context = context;
        this.activity = activity;
        this.bookmarks = new ArrayList();
        this.folders = new ArrayList();
    }

    /** Redraws every row after the lists changed. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    // Rows: "new folder" first, then folders, then bookmarks
    @Override
    public final int getItemCount() {
        // The extra 1 is the "new folder" row, so an empty adapter still has one row; with 2
        // folders and 3 bookmarks the count is 6 and rows 3 to 5 are bookmarks 0 to 2.
        return this.folders.size() + this.bookmarks.size() + 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final BookmarkViewHolder bookmarkViewHolder = (BookmarkViewHolder) viewHolder;
        ImageView menuView = bookmarkViewHolder.menuButton;
        ImageView iconView = bookmarkViewHolder.iconView;
        View layout = bookmarkViewHolder.layout;
        View folderView = bookmarkViewHolder.folderNameView;
        // Holders are recycled across row kinds, so each branch sets the visibility of the folder
        // text, the bookmark body and the menu button itself.
        if (position == 0) {
            final TextView textView = (TextView) folderView;
            textView.setVisibility(View.VISIBLE);
            textView.setText(R.string.browser_folder_new);
            layout.setVisibility(View.GONE);
            // Clearing first cancels any favicon load still pending for this recycled view, which
            // could otherwise overwrite the folder image.
            Glide.with(context).clear(iconView);
            iconView.setImageResource(R.drawable.folder_new);
            menuView.setVisibility(View.GONE);
            return;
        }
        if (position - 1 < this.folders.size()) {
            final BookmarkFolderData data = (BookmarkFolderData) this.folders.get(position - 1);
            folderView.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
            ((TextView) folderView).setText(data.getName());
            Glide.with(context).clear(iconView);
            iconView.setImageResource(R.drawable.folder_single);
            if (data.getId() == -1L) {
                menuView.setVisibility(View.GONE);
            } else {
                menuView.setVisibility(View.VISIBLE);
            }
            // The listener gets the row position, not the folder index; BookmarkMenuItemListener
            // subtracts 1 itself.
            menuView.setOnClickListener(new ItemMenuClickListener(this, bookmarkViewHolder, position, 0));
            return;
        }
        // Bookmark index is position minus the folder count minus 1: with 2 folders, row 3 reads
        // bookmarks.get(0).
        final BookmarkData bookmarkData = (BookmarkData) this.bookmarks.get(position - this.folders.size() - 1);
        // A URL that can't be parsed is logged, and the icon shows the placeholder.
        try {
            String faviconUrl = "http://www.google.com/s2/favicons?sz=32&domain=" + new URI(bookmarkData.getUrl()).getHost();
            // Without the icon host (offline) the placeholder stays.
            Glide.with(context).load(faviconUrl).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(R.drawable.browser_favicon).into(iconView);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            Glide.with(context).clear(iconView);
            iconView.setImageResource(R.drawable.browser_favicon);
        }

        folderView.setVisibility(View.GONE);
        layout.setVisibility(View.VISIBLE);
        bookmarkViewHolder.urlView.setText(bookmarkData.getUrl());
        bookmarkViewHolder.titleView.setText(bookmarkData.getName());
        menuView.setVisibility(View.VISIBLE);
        // Unlike folder rows, this passes the index into bookmarks, with kind 1.
        menuView.setOnClickListener(new ItemMenuClickListener(this, bookmarkViewHolder, position - this.folders.size() - 1, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new BookmarkViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bookmark, viewGroup, false));
    }
}
