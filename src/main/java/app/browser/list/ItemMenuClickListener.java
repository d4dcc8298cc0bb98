/*
 * Opens the popup menu for a row's menu button. kind picks both the menu and how adapter and
 * holder are cast: kinds 0 and 1 expect a BookmarkAdapter and BookmarkViewHolder and differ only
 * in the kind passed to BookmarkMenuItemListener, while any other kind expects a DownloadAdapter
 * and DownloadViewHolder. A kind that does not match the adapter's type throws ClassCastException.
 */
package app.browser.list;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import jp.velberia.adblock.R;

public final class ItemMenuClickListener implements View.OnClickListener {
    // 0: folder row, 1: bookmark row, otherwise a download row
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    /**
     * Passed unchanged to the menu listener: for kind 0 it is the adapter row position, otherwise
     * an index into the bookmark or download list.
     */
    public final int position;

    public ItemMenuClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:{
                BookmarkAdapter adapter = (BookmarkAdapter) this.adapter;
                BookmarkViewHolder holder = (BookmarkViewHolder) this.holder;
                // Anchoring on menuButton places the popup next to the tapped button.
                PopupMenu popup = new PopupMenu(adapter.context, holder.menuButton);
                popup.inflate(R.menu.bookmark_menu);
                popup.setOnMenuItemClickListener(new BookmarkMenuItemListener(adapter, this.position, 0));
                // Show the popup unless it is already showing
                // With no anchor the popup cannot be placed, so this throws instead of
                // silently showing nothing.
                popup.show();
                return;

            }
            case 1:{
                BookmarkAdapter adapter = (BookmarkAdapter) this.adapter;
                BookmarkViewHolder holder = (BookmarkViewHolder) this.holder;
                PopupMenu popup = new PopupMenu(adapter.context, holder.menuButton);
                popup.inflate(R.menu.bookmark_menu);
                popup.setOnMenuItemClickListener(new BookmarkMenuItemListener(adapter, this.position, 1));
                popup.show();
                return;

            }
            default:{
                DownloadAdapter adapter = (DownloadAdapter) this.adapter;
                DownloadViewHolder holder = (DownloadViewHolder) this.holder;
                // Download popups are built on the adapter's activity, bookmark popups on the
                // adapter's context field.
                PopupMenu popup = new PopupMenu(adapter.activity, holder.menuButton);
                popup.inflate(R.menu.download_menu);

                popup.setOnMenuItemClickListener(new com.google.android.material.sidesheet.h_2(adapter, this.position));
                popup.show();
                return;
            }
        }
    }
}
