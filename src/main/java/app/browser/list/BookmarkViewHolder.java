/*
 * Holds the views of one item_bookmark row and wires its two clickable areas to row selection.
 */
package app.browser.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.velberia.adblock.R;

public final class BookmarkViewHolder extends RecyclerView.ViewHolder {
    public final BookmarkAdapter adapter;
    public final TextView titleView;
    public final TextView urlView;
    public final TextView folderNameView;
    public final ImageView iconView;
    public final ImageView menuButton;
    public final LinearLayout layout;

    public BookmarkViewHolder(BookmarkAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        titleView = (TextView) view.findViewById(R.id.bookmark_name);
        urlView = (TextView) view.findViewById(R.id.bookmark_url);
        folderNameView = (TextView) view.findViewById(R.id.folder_name);
        iconView = view.findViewById(R.id.bookmark_icon);
        menuButton = view.findViewById(R.id.bookmark_menu);
        layout = view.findViewById(R.id.linear_layout);

        // BookmarkAdapter makes only one of these two views visible per row; both report
        // getLayoutPosition, the row position counting the "new folder" row, to
        // activity.onItemSelected.
        layout.setOnClickListener(new ItemClickListener(this, 0));
        folderNameView.setOnClickListener(new ItemClickListener(this, 1));
    }
}
