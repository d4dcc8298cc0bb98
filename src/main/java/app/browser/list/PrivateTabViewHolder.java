/*
 * Holds one private tab card and forwards taps on its preview to selectTab and taps on its close
 * button to closeTab, each with the card's current adapter position. The field is typed
 * TabActionListener but is cast back to BrowserActivity in both branches, so the activity passed
 * in must be a BrowserActivity.
 */
package app.browser.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.velberia.adblock.R;

import jp.velberia.adblock.ui.browser.BrowserActivity;

public final class PrivateTabViewHolder
        extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView iconView;
    public final TabActionListener listener;
    public final ImageView previewView;
    public final TextView titleView;

    public PrivateTabViewHolder(View view, BrowserActivity browserActivity) {
        super(view);
        this.previewView = (ImageView) view.findViewById(R.id.browser_tab_preview);
        this.iconView = (ImageView) view.findViewById(R.id.browser_tab_icon);
        this.titleView = (TextView) view.findViewById(R.id.browser_tab_title);
        view.findViewById(R.id.browser_tab_close).setOnClickListener(this);
        this.previewView.setOnClickListener(this);
        this.listener = browserActivity;
    }

    @Override
    public final void onClick(View view) {
        // The position is read at tap time rather than kept from bind, so taps after moves still
        // reach the right tab; NO_POSITION (-1) skips the call.
        int bindingAdapterPosition = getBindingAdapterPosition();
        if (bindingAdapterPosition >= 0) {
            if (view.getId() == R.id.browser_tab_preview) {
                ((BrowserActivity) this.listener).selectTab(this.previewView, bindingAdapterPosition);
            } else if (view.getId() == R.id.browser_tab_close) {
                ((BrowserActivity) this.listener).closeTab(bindingAdapterPosition);
            }
        }
    }
}
