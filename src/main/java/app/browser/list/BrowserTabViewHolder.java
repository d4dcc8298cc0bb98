/*
 * Holds one tab card's preview, favicon and title views, and routes taps on the preview and the
 * close button to the activity through onClick. The activity is stored as a TabActionListener,
 * which compiles only because BrowserActivity implements that interface. It is cast back to call
 * selectTab or closeTab.
 */
package app.browser.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.velberia.adblock.R;

import jp.velberia.adblock.ui.browser.BrowserActivity;

public final class BrowserTabViewHolder
        extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView iconView;
    public final TabActionListener listener;
    public final ImageView previewView;
    public final TextView titleView;

    public BrowserTabViewHolder(View view, BrowserActivity browserActivity) {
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
        int bindingAdapterPosition = getBindingAdapterPosition();
        // getBindingAdapterPosition is negative (NO_POSITION) while the holder is unbound or its
        // position is pending an update, so such taps are dropped.
        if (bindingAdapterPosition >= 0) {
            if (view.getId() == R.id.browser_tab_preview) {
                ((BrowserActivity) this.listener).selectTab(this.previewView, bindingAdapterPosition);
            } else if (view.getId() == R.id.browser_tab_close) {
                ((BrowserActivity) this.listener).closeTab(bindingAdapterPosition);
            }
        }
    }
}
