package browser.listeners;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.tasks.BrowserWebView;
import jp.velberia.adblock.ui.browser.BrowserActivity;

/**
 * Shows the page's load progress in the bar under the toolbar and ends the pull-to-refresh once
 * the page is loaded. A page's full-screen video goes into the activity's video layout.
 */
public final class BrowserChromeClient
        extends WebChromeClient {

    public final BrowserActivity activity;
    public final BrowserWebView webView;
    public CustomViewCallback customViewCallback;

    public BrowserChromeClient(final BrowserActivity activity, final BrowserWebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(final WebView view, final int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Only the tab on screen drives the bar; tabs loading in the background do not.
        if (activity.currentWebView != webView) {
            return;
        }
        activity.progressBar.setProgress(newProgress);
        if (newProgress < 100) {
            activity.progressBar.setVisibility(View.VISIBLE);
        } else {
            activity.progressBar.setVisibility(View.GONE);
            activity.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onShowCustomView(final View view, final CustomViewCallback callback) {
        customViewCallback = callback;
        activity.videoLayout.addView(view);
        activity.videoLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideCustomView() {
        activity.videoLayout.removeAllViews();
        activity.videoLayout.setVisibility(View.GONE);
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
    }
}
