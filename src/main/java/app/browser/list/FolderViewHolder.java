/*
 * Holds the name text and icon of one item_bookmark_folder row; FolderListAdapter fills them and
 * sets the click listener on itemView.
 */
package app.browser.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.velberia.adblock.R;

public final class FolderViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final ImageView iconView;

    public FolderViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.folder_name);
        this.iconView = (ImageView) view.findViewById(R.id.folder_icon);
    }
}
