/*
 * Handles clicks on the long-press menu items that BrowserWebView adds, choosing the action by the
 * kind given at construction and by the clicked item's id.
 */
package app.tasks;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import jp.velberia.adblock.R;

public final class ContextMenuItemListener implements MenuItem.OnMenuItemClickListener
{
    /**
     * 0 for the image menu, any other value for the link menu.
     */
    public final int kind;
    public final BrowserWebView browser;
    public final WebView.HitTestResult hitTestResult;

    public ContextMenuItemListener(BrowserWebView browser, WebView.HitTestResult hitTestResult, int kind)
    {
        this.kind = kind;
        this.browser = browser;
        this.hitTestResult = hitTestResult;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item)
    {
        switch (kind)
        {
            case 0:
            {
                int id = item.getItemId();

                BrowserWebView webView = browser;
                String src = hitTestResult.getExtra();

                // Copy and share first fetch the image at the hit URL as a bitmap with Glide and
                // let ImageActionTarget act on it with code 0 or 1. Save goes through loadImage,
                // which may only wait on a storage permission. An unknown id does nothing but
                // still returns true.
                switch (id) {
                    case 0:
                    {
                        Glide.with(webView).asBitmap().load(src).into(new ImageActionTarget(webView, 0));
                        break;
                    }
                    case 1:
                    {
                        Glide.with(webView).asBitmap().load(src).into(new ImageActionTarget(webView, 1));
                        break;
                    }
                    case 2:
                        webView.loadImage(src);
                        break;
                }
                return true;
            }
            default:
            {
                BrowserWebView webView = browser;
                // The link menu has only copy, which puts the link URL from the hit test on the
                // clipboard as plain text.
                if (item.getItemId() == 0)
                {
                    Object clipboard = webView.getContext().getSystemService("clipboard");
                    ((ClipboardManager) clipboard).setPrimaryClip(ClipData.newPlainText("label", hitTestResult.getExtra()));
                    Toast.makeText(webView.getContext(), R.string.browser_copy_msg, Toast.LENGTH_LONG).show();
                }
                return true;
            }
        }
    }
}
