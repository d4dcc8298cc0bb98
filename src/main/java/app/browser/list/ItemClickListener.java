/*
 * Reports a tap on a bookmark row to BookmarkListActivity.onItemSelected; kind 0 and any other
 * kind do the same.
 */
package app.browser.list;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final BookmarkViewHolder holder;

    public ItemClickListener(BookmarkViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:{
                BookmarkViewHolder holder = this.holder;
                // getLayoutPosition is read at tap time, so it reflects the current layout, not
                // the position at bind time.
                holder.adapter.activity.onItemSelected(holder.getLayoutPosition());
                return;
            }
            default:{
                BookmarkViewHolder holder = this.holder;
                holder.adapter.activity.onItemSelected(holder.getLayoutPosition());
                return;
            }
        }
    }
}
