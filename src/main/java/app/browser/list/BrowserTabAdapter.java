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
import jp.velberia.adblock.ui.browser.model.BrowserTabData;

/**
 * Lists normal tabs. It stores the list it was given without copying, so callers must rebind after
 * adding or removing tabs.
 */
public final class BrowserTabAdapter extends v0_2 {
    public final BrowserActivity context;
    public final BrowserActivity listener;
    public final List tabs;
    /**
     * -1 means nothing is pending. When a position is stored, that card's preview gets one layout
     * listener on its next bind.
     */
    public int selectedPosition = -1;

    public BrowserTabAdapter(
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
        BrowserTabViewHolder view = (BrowserTabViewHolder) viewHolder;
        BrowserTabData data2 = (BrowserTabData) this.tabs.get(i);
        Context context2 = this.context;
        // Both image names are relative to <filesDir>/images/. For example, "t.png" maps to
        // <filesDir>/images/t.png.
        String imagesDir = context2.getFilesDir() + "/images/";
        String previewPath = ConstantValue.builder(imagesDir).append(data2.getPreview()).toString();
        File previewFile = new File(previewPath);
        String iconPath = ConstantValue.builder(imagesDir)
                .append(data2.getIcon())
                .toString();
        File iconFile = new File(iconPath);
        // The crop and rounded-corner transforms apply to the preview only. The icon is loaded
        // plain.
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
        // Reset to -1 first, so any later bind of the same position adds no second listener.
        if (this.selectedPosition == i) {
            this.selectedPosition = -1;
            view.previewView
                    .getViewTreeObserver()
                    .addOnGlobalLayoutListener(new browser.listeners.GlobalLayoutListener(2, this, view));
        }
    }

    @Override
    public final RecyclerView.ViewHolder j(ViewGroup recyclerView, int i) {
        return new BrowserTabViewHolder(LayoutInflater.from(recyclerView.getContext())
                .inflate(app.support.LayoutRes.item_browser_tab, recyclerView, false), this.listener);
    }
}
