/*
 * Binds the private browser tabs as cards in the same way as the normal tabs: a cropped and
 * rounded preview, a favicon with a placeholder, and the title. tabs is the list passed to the
 * constructor rather than a copy, so refresh must follow any change to it. selectedPosition marks
 * one card whose next bind hooks a global layout listener onto the preview, then resets to -1.
 */
package app.browser.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import jp.velberia.adblock.R;
import app.util.ConstantValue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.velberia.adblock.ui.browser.BrowserActivity;
import jp.velberia.adblock.ui.browser.model.PrivateTabData;

public final class PrivateTabAdapter extends RecyclerView.Adapter {
    public final BrowserActivity context;
    public final BrowserActivity listener;
    public final List tabs;
    /**
     * Stays -1 unless the owner marks a position, and it matches at most one bind before being
     * reset.
     */
    public int selectedPosition = -1;

    public PrivateTabAdapter(
            BrowserActivity browserActivity, BrowserActivity browserActivity2, ArrayList tabs) {
        this.context = browserActivity;
        this.listener = browserActivity2;
        this.tabs = tabs;
    }

    /** Redraws every card after the tab list changed. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.tabs.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PrivateTabViewHolder view = (PrivateTabViewHolder) viewHolder;
        PrivateTabData data2 = (PrivateTabData) this.tabs.get(i);
        Context context2 = this.context;
        String imagesDir = context2.getFilesDir() + "/images/";
        // The preview and icon files both live under the images folder of the files dir, named by
        // fields of the tab entry.
        String previewPath = ConstantValue.builder(imagesDir).append(data2.getPreview()).toString();
        File previewFile = new File(previewPath);
        String iconPath = ConstantValue.builder(imagesDir).append(data2.getIcon()).toString();
        File iconFile = new File(iconPath);
        // CenterCrop first fills the card, then RoundedCorners(16) rounds the cropped result by 16
        // pixels.
        MultiTransformation<Bitmap> cornerTransform = new MultiTransformation<>(
                new CenterCrop(),
                new RoundedCorners(16));
        Glide.with(context2)
                .load(previewFile)
                .apply(new RequestOptions().transform(cornerTransform))
                .into(view.previewView);
        Glide.with(context2)
                .load(iconFile)
                .placeholder(R.drawable.browser_favicon)
                .into(view.iconView);
        view.titleView.setText(data2.getTitle());
        if (this.selectedPosition == i) {
            // Reset first so that rebinding this position, for example after refresh, does not
            // attach the listener again; the code 1 differs from the 2 used for normal tabs.
            this.selectedPosition = -1;
            view.previewView
                    .getViewTreeObserver()
                    .addOnGlobalLayoutListener(new browser.listeners.GlobalLayoutListener(1, this, view));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new PrivateTabViewHolder(LayoutInflater.from(recyclerView.getContext())
                .inflate(R.layout.item_browser_tab, recyclerView, false), this.listener);
    }
}
