package app.ui.lists;

import android.app.Activity;
import android.view.View;

import com.bumptech.glide.d_2;

import app.ui.listeners.ActionClickDispatcher;
import app.ui.listeners.UrlDeleteDispatcher;

import jp.velberia.adblock.R;
import jp.velberia.adblock.vpn.model.UrlData;

/**
 * The white-listed URLs page of the app bypass screen: its list, the add button, and the bar with
 * the delete button (bottomBar), shown while an entry is checked in selection mode.
 */
public final class UrlPage implements UrlItemListener {
    public final UrlListAdapter listAdapter = new UrlListAdapter(this);
    public Activity activity;
    public View bottomBar;
    /** Some entry is checked, so the delete bar shows. */
    public boolean barVisible;

    /** Takes the page's views once the pager has made them. */
    public final void attach(Activity activity, View pageView) {
        this.activity = activity;
        pageView.findViewById(R.id.add).setOnClickListener(new ActionClickDispatcher(this, 3));
        bottomBar = pageView.findViewById(R.id.delete);
        bottomBar.setOnClickListener(new ActionClickDispatcher(this, 4));
        bottomBar.setVisibility(barVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCheckedChanged(int position, boolean isChecked) {
        listAdapter.items.get(position).isChecked = isChecked;
        // As on the URL list screen: the bar shows on the first check and hides when nothing is
        // left checked.
        if (isChecked && !barVisible) {
            barVisible = true;
            bottomBar.setVisibility(View.VISIBLE);
        } else if (!isChecked) {
            for (UrlData data : listAdapter.items) {
                if (data.isChecked) {
                    return;
                }
            }
            barVisible = false;
            bottomBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDeleteRequested(int position) {
        String url = listAdapter.items.get(position).url;
        d_2.R(activity, url, new UrlDeleteDispatcher(this, position, 1, url));
    }

    /** Only the item changes here; the screen saves the list when it closes. */
    @Override
    public void onEnabledChanged(int position, boolean isEnabled) {
        listAdapter.items.get(position).enabled = isEnabled;
    }
}
