/*
 * Receives a bitmap loaded by Glide and either copies it to the clipboard or shares it, in both
 * cases saving it first through cacheBitmapUri to get a content URI.
 */
package app.tasks;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.Toast;

import jp.velberia.adblock.R;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ImageActionTarget extends CustomTarget<Bitmap>
{
    public final BrowserWebView browser;
    /**
     * 0 copies and any other value shares; ContextMenuItemListener passes 0 for copy and 1 for
     * share.
     */
    public final int kind;

    public ImageActionTarget(BrowserWebView browser, int kind)
    {
        this.kind = kind;
        this.browser = browser;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition)
    {
        switch (kind)
        {
            case 0:
            {
                Bitmap bitmap = (Bitmap) resource;

                // The clipboard gets a content URI to the cached PNG, not the pixels.
                Uri uri = browser.cacheBitmapUri(bitmap);

                Object clipboard = browser.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ((ClipboardManager) clipboard).setPrimaryClip(ClipData.newUri(browser.getContext().getContentResolver(), "Image Url", uri));
                Toast.makeText(browser.getContext(), R.string.browser_copy_msg, Toast.LENGTH_LONG).show();
                break;
            }

            default:
            {
                Bitmap bitmap = (Bitmap) resource;
                Uri imageUri = browser.cacheBitmapUri(bitmap);
                // The image URI goes in as both data and stream extra. Flag 3 grants read and
                // write URI permission, so the receiving app can open the FileProvider file.
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setDataAndType(imageUri, "image/*");
                shareIntent.putExtra("android.intent.extra.STREAM", imageUri);
                shareIntent.addFlags(3);
                browser.getContext().startActivity(Intent.createChooser(shareIntent, "Share"));
            }
        }
    }

    /**
     * Nothing from the resource is kept, so clearing needs no work.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder)
    {
        switch (kind)
        {
            case 0:
            {
                break;
            }
        }
    }

    private final void onLoadingPlaceholder(Drawable placeholder)
    {
    }

    private final void onErrorPlaceholder(Drawable errorDrawable)
    {
    }
}
