/*
 * Lists folders for picking one: row 0 is "new folder", row 1 the default folder, and each later
 * row an entry of folders. A folder whose id equals selectedId is drawn with the selected icon in
 * the primary color, and every row gets a FolderSelectListener holding its position.
 */
package app.browser.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import jp.velberia.adblock.ui.browser.BookmarkFolderListActivity;
import jp.velberia.adblock.ui.browser.model.BookmarkFolderData;

import jp.velberia.adblock.R;

public final class FolderListAdapter extends RecyclerView.Adapter {
    public long selectedId;
    public final BookmarkFolderListActivity activity;
    public final ArrayList folders;

    public FolderListAdapter(BookmarkFolderListActivity context) {
        this.activity = context;
        this.folders = new ArrayList();
    }

    /** Redraws every row after the folder list changed. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    // Rows: "new folder", the default folder, then the folders
    @Override
    public final int getItemCount() {
        // With no folders there are still the two fixed rows.
        return this.folders.size() + 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        FolderViewHolder folderViewHolder = (FolderViewHolder) viewHolder;
        TextView titleView = folderViewHolder.titleView;
        ImageView iconView = folderViewHolder.iconView;
        // Holders are recycled, so the tint and padding left by a previous row are reset on every
        // bind; rows 0 and 1 set padding 0 for the same reason.
        iconView.clearColorFilter();
        if (position == 0) {
            iconView.setImageResource(R.drawable.folder_new);
            titleView.setText(R.string.browser_folder_new);
            folderViewHolder.itemView.setPadding(0, 0, 0, 0);
        } else if (position == 1) {
            iconView.setImageResource(R.drawable.folder_single);
            titleView.setText(R.string.bookmark_folder_default);
            folderViewHolder.itemView.setPadding(0, 0, 0, 0);
        } else {
            // Row position shows folders.get(position - 2), so with 3 folders these are rows 2-4.
            final BookmarkFolderData folder = (BookmarkFolderData) this.folders.get(position - 2);
            if (folder.getId() == selectedId) {
                iconView.setImageResource(R.drawable.folder_selected);
                iconView.setColorFilter(ContextCompat.getColor(activity, app.support.ColorIds.primary));
            } else {
                iconView.setImageResource(R.drawable.folder_single);
            }
            titleView.setText(folder.getName());
            // Sub-folders are indented further than top-level folders
            if (folder.getParent() == null) {
                // These padding values are raw pixels, not dp, so the indent's physical width
                // varies with screen density.
                folderViewHolder.itemView.setPadding(100, 0, 0, 0);
            } else {
                folderViewHolder.itemView.setPadding(200, 0, 0, 0);
            }
        }
        // The listener keeps the position at bind time; FolderSelectListener maps it back the same
        // way, 0, 1, then folders.get(position - 2).
        folderViewHolder.itemView.setOnClickListener(new FolderSelectListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new FolderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bookmark_folder, viewGroup, false));
    }
}
