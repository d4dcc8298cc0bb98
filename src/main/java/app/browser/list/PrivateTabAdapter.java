package app.browser.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.v0_2;

import app.delegate.CropTransformation;
import app.image.RoundedCornerTransformation;
import app.request.ImageRequestOptions;
import app.support.resources;
import app.transform.CombinedTransformation;
import app.util.ConstantValue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.velberia.adblock.ui.browser.BrowserActivity;
import jp.velberia.adblock.ui.browser.model.PrivateTabData;

/**
 * Lists private tabs. It keeps the caller's list object itself, so the caller must rebind after
 * adding or removing tabs.
 */
public final class PrivateTabAdapter extends v0_2 {
    public final BrowserActivity context;
    public final BrowserActivity listener;
    public final List tabs;
    /**
     * -1 means no tab is pending. A position stored here gets a one-time layout listener on its
     * preview the next time it is bound.
     */
    public int selectedPosition = -1;

    public PrivateTabAdapter(
            BrowserActivity browserActivity, BrowserActivity browserActivity2, ArrayList tabs) {
        this.context = browserActivity;
        this.listener = browserActivity2;
        this.tabs = tabs;
    }

    @Override
    public final int a() {
        return this.tabs.size();
    }

    @Override
    public final void h(RecyclerView.ViewHolder viewHolder, int i) {
        PrivateTabViewHolder view = (PrivateTabViewHolder) viewHolder;
        PrivateTabData data2 = (PrivateTabData) this.tabs.get(i);
        Context context2 = this.context;
        // Preview and icon names are file names under <filesDir>/images/. "p.png" gives
        // <filesDir>/images/p.png.
        String imagesDir = context2.getFilesDir() + "/images/";
        String previewPath = ConstantValue.builder(imagesDir).append(data2.getPreview()).toString();
        File previewFile = new File(previewPath);
        String iconPath = ConstantValue.builder(imagesDir).append(data2.getIcon()).toString();
        File iconFile = new File(iconPath);
        // Only the preview gets the crop and rounded-corner transforms. The icon below loads
        // without them.
        CombinedTransformation cornerTransform = new CombinedTransformation(
                new CropTransformation(),
                new RoundedCornerTransformation());
        com.bumptech.glide.p_2 previewRequests = com.bumptech.glide.b_2.b(context2).c(context2);
        new com.bumptech.glide.n_2(previewRequests.a, previewRequests, Drawable.class, previewRequests.b)
                .z(previewFile)
                .a((ImageRequestOptions) new ImageRequestOptions().transform(cornerTransform, true))
                .x(view.previewView);
        com.bumptech.glide.p_2 iconRequests = com.bumptech.glide.b_2.b(context2).c(context2);
        new com.bumptech.glide.n_2(iconRequests.a, iconRequests, Drawable.class, iconRequests.b)
                .z(iconFile)
                .x(view.iconView);
        view.titleView.setText(data2.getTitle());
        // Cleared before the listener is attached, so rebinding this position later does not
        // attach another one.
        if (this.selectedPosition == i) {
            this.selectedPosition = -1;
            // The private and normal tab adapters pass different first arguments, 1 here and 2
            // there, so the listener can tell them apart.
            view.previewView
                    .getViewTreeObserver()
                    .addOnGlobalLayoutListener(new browser.listeners.GlobalLayoutListener(1, this, view));
        }
    }

    @Override
    public final RecyclerView.ViewHolder j(ViewGroup recyclerView, int i) {
        return new PrivateTabViewHolder(LayoutInflater.from(recyclerView.getContext())
                .inflate(app.support.LayoutRes.item_browser_tab, recyclerView, false), this.listener);
    }
}
