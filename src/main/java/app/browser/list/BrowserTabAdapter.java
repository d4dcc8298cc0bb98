/*
 * Binds the normal browser tabs as cards, each with a rounded preview image, a favicon and a
 * title. The tabs list is the same object the caller passed in, so after changing it the caller
 * calls refresh to redraw. Setting selectedPosition marks one card: its next bind adds a global
 * layout listener on the preview and clears the mark, so only that bind registers it.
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
import jp.velberia.adblock.ui.browser.model.BrowserTabData;

public final class BrowserTabAdapter extends RecyclerView.Adapter {
    public final BrowserActivity context;
    public final BrowserActivity listener;
    public final List tabs;
    /**
     * -1 means no card is marked; any value outside 0..size-1 never matches a bound position.
     */
    public int selectedPosition = -1;

    public BrowserTabAdapter(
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
        BrowserTabViewHolder view = (BrowserTabViewHolder) viewHolder;
        BrowserTabData data2 = (BrowserTabData) this.tabs.get(i);
        Context context2 = this.context;
        String imagesDir = context2.getFilesDir() + "/images/";
        // Both image paths are the app's files dir, then /images/, then the name stored on the
        // tab.
        String previewPath = ConstantValue.builder(imagesDir).append(data2.getPreview()).toString();
        File previewFile = new File(previewPath);
        String iconPath = ConstantValue.builder(imagesDir)
                .append(data2.getIcon())
                .toString();
        File iconFile = new File(iconPath);
        // Cropping runs before rounding, so the 16-pixel corners fall on the cropped card bounds
        // rather than on the source image.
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
            // The mark is cleared before the listener is added, so a later rebind of the same
            // position does not add a second one.
            this.selectedPosition = -1;
            view.previewView
                    .getViewTreeObserver()
                    .addOnGlobalLayoutListener(new browser.listeners.GlobalLayoutListener(2, this, view));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new BrowserTabViewHolder(LayoutInflater.from(recyclerView.getContext())
                .inflate(R.layout.item_browser_tab, recyclerView, false), this.listener);
    }
}
