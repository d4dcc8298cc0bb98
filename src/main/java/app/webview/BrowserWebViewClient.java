/*
 * Drives one browser tab's WebView. It keeps the address field, bookmark icons and stored tab
 * record in step with the page, blocks requests to filtered hosts, and hides ads once a page has
 * loaded. onPageStarted records the new URL, while onPageFinished refreshes the bookmark state,
 * injects a script and posts a history write to the app executor. shouldInterceptRequest, which
 * runs off the main thread, asks FilterManager about each request. One of tabData or
 * privateTabData must be set before pages load (tabData wins if both are), and HideAdsCallback
 * fills hiddenSelectors, which is cleared here before each scan.
 */
package app.webview;

import app.tasks.TaskRunnable;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MenuItem;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.brimelin.FilterManager;

import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.db.DaoManager;
import jp.velberia.adblock.ui.browser.BrowserActivity;
import jp.velberia.adblock.ui.browser.model.BookmarkData;
import jp.velberia.adblock.ui.browser.model.BrowserTabData;
import jp.velberia.adblock.ui.browser.model.PrivateTabData;

import app.support.ColorIds;
import jp.velberia.adblock.R;

public final class BrowserWebViewClient extends WebViewClient {

    public BrowserTabData tabData;
    public PrivateTabData privateTabData;
    public final EditText urlField;
    public final MenuItem bookmarkItem;
    public final ImageView bookmarkIcon;
    /**
     * Despite its name, HideAdsCallback checks CSS selectors such as .ad-box or #banner against
     * this set, not request hosts.
     */
    public final Set blockedHosts;
    public final ArrayList hiddenSelectors;
    /**
     * One shared response with no MIME type, encoding or data, returned for every blocked request.
     */
    public final WebResourceResponse blockedResponse;
    public static final int DEFAULT_FLAG;

    public BrowserWebViewClient(EditText urlField, MenuItem bookmarkItem, ImageView bookmarkIcon, HashSet blockedHosts) {
        this.urlField = urlField;
        this.bookmarkItem = bookmarkItem;
        this.bookmarkIcon = bookmarkIcon;
        this.blockedHosts = blockedHosts;
        this.hiddenSelectors = new ArrayList();
        this.blockedResponse = new WebResourceResponse((String) null, (String) null, (InputStream) null);
    }

    /**
     * Loads every bookmark and compares URLs exactly, returning on the first match; a null URL is
     * treated as "" so equals can still be called on it.
     */
    public static boolean isBookmarked(String url) {
        DaoManager daoManager = DaoManager.instance;
        List lst = daoManager.fetchAllBookmark();

        if (url == null) {
            url = "";
        }

        for (Object bookmark : lst) {
            if (url.equals(((BookmarkData) bookmark).getUrl())) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Progress below 100 means the page is not fully loaded, so nothing here runs, not even
        // the superclass call.
        if (view.getProgress() != 100) {
            return;
        }

        super.onPageFinished(view, url);

        MenuItem item = this.bookmarkItem;
        if (item != null) {
            ImageView icon = this.bookmarkIcon;
            if (icon != null) {
                // A bookmarked page gets the filled icon, tinted with the primary color unless
                // c_2.a_3 is 3; any other page gets the plain icon with its tint removed.
                if (isBookmarked(url)) {
                    item.setIcon(R.mipmap.bookmark_on);
                    icon.setImageResource(R.mipmap.bookmark_on);
                    if (com.bumptech.glide.c_2.a_3 != 3) {
                        icon.setColorFilter(icon.getContext().getColor(ColorIds.primary));
                    }
                } else {
                    item.setIcon(R.mipmap.browser_bookmark);
                    icon.setImageResource(R.mipmap.browser_bookmark);
                    icon.clearColorFilter();
                }
            }
        }

        // These are substring tests, so any URL containing one of these host names takes this
        // branch. The script hides ad items in the feed, jumps an ad video to its end and clicks
        // the skip button 100 ms later, and repeats both on every DOM change. It also reports
        // through ScrollChecker whether any element is scrolled away from its top.
        if (url.contains("m.youtube.com") || url.contains("www.youtube.com") || url.contains("music.youtube.com")) {
            // YouTube pages get a script that hides and skips ads
            view.evaluateJavascript("const hideDynamicAds = () => {\n" +
                    "    const elements = document.querySelectorAll('#contents > ytd-rich-item-renderer ytd-display-ad-renderer');\n" +
                    "    if (elements.length === 0) {\n" +
                    "        return;\n" +
                    "    }\n" +
                    "    elements.forEach((el) => {\n" +
                    "        if (el.parentNode && el.parentNode.parentNode) {\n" +
                    "            const parent = el.parentNode.parentNode;\n" +
                    "            if (parent.localName === 'ytd-rich-item-renderer') {\n" +
                    "                parent.style.display = 'none';\n" +
                    "            }\n" +
                    "        }\n" +
                    "    });\n" +
                    "};\n" +
                    "const autoSkipAds = () => {\n" +
                    "    if (document.querySelector('.ad-showing')) {\n" +
                    "        const video = document.querySelector('video');\n" +
                    "        if (video && video.duration) {\n" +
                    "            video.currentTime = video.duration;\n" +
                    "            setTimeout(() => {\n" +
                    "                const skipBtn = document.querySelector('button.ytp-ad-skip-button');\n" +
                    "                if (skipBtn) {\n" +
                    "                    skipBtn.click();\n" +
                    "                }\n" +
                    "            }, 100);\n" +
                    "        }\n" +
                    "    }\n" +
                    "};\n" +
                    "hideDynamicAds();\n" +
                    "autoSkipAds();\n" +
                    "new MutationObserver((mutations) => {\n" +
                    "    hideDynamicAds();\n" +
                    "    autoSkipAds();\n" +
                    "}).observe(document.documentElement, {\n" +
                    "    childList: true,\n" +
                    "    subtree: true,\n" +
                    "});\n" +
                    "\n" +
                    "function isElementScrollable(el) {\n" +
                    "    const style = window.getComputedStyle(el);\n" +
                    "    const overflowY = style.overflowY;\n" +
                    "    const canScroll = (overflowY === 'scroll' || overflowY === 'auto');\n" +
                    "    return canScroll && el.scrollHeight > el.clientHeight && el.scrollTop > 0;\n" +
                    "}\n" +
                    "function checkScrollUp() {\n" +
                    "    const allElements = document.querySelectorAll('*');\n" +
                    "    for (let i = 0; i < allElements.length; i++) {\n" +
                    "        const el = allElements[i];\n" +
                    "        if (isElementScrollable(el)) {\n" +
                    "            ScrollChecker.updateCanScrollUp(true);\n" +
                    "            return;\n" +
                    "        }\n" +
                    "    }\n" +
                    "    ScrollChecker.updateCanScrollUp(false);\n" +
                    "}\n" +
                    "window.addEventListener('scroll', checkScrollUp, true);\n" +
                    "checkScrollUp();\n", new EmptyValueCallback());
        } else {

            // Clearing first keeps selectors found on the previous page out of this page's hiding
            // rule.
            this.hiddenSelectors.clear();

            // the page markup is scanned for known ad selectors
            String script = "(function(){return document.getElementsByTagName('html')[0].innerHTML;})()";

            // The script returns the page markup, which HideAdsCallback receives as a JSON-quoted
            // string.
            view.evaluateJavascript(script, new HideAdsCallback(this, view));

        }

        // The title is read here because WebView methods must run on the view's own thread; the
        // history write then happens on the executor through AppTaskRunnable mode 0.
        String title = view.getTitle();
        MainApplication.instance.executor.execute(new AppTaskRunnable(this, url, title, view, 0));
    }

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        // The address field shows the new URL as soon as loading starts.
        this.urlField.setText(url);

        final ImageView icon = bookmarkIcon;
        final MenuItem item = bookmarkItem;

        // Same bookmark display rule as onPageFinished, applied at the start of the load.
        if (item != null && icon != null) {
            if (isBookmarked(url)) {
                item.setIcon(R.mipmap.bookmark_on);
                icon.setImageResource(R.mipmap.bookmark_on);
                boolean tinted = com.bumptech.glide.c_2.a_3 != 3;

                if (tinted) {
                    icon.setColorFilter(icon.getContext().getColor(ColorIds.primary));
                }
            } else {
                item.setIcon(R.mipmap.browser_bookmark);
                icon.setImageResource(R.mipmap.browser_bookmark);
                icon.clearColorFilter();
            }
        }

        // A regular tab's record is updated when tabData is set; otherwise privateTabData is used
        // and must not be null.
        BrowserTabData data = this.tabData;
        if (data != null) {
            data.setUrl(url);
            DaoManager.instance.updateTabData(tabData);
        } else {
            privateTabData.setUrl(url);
            DaoManager.instance.updatePrivateTabData(privateTabData);
        }

        urlField.clearFocus();

        super.onPageStarted(webView, url, favicon);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String host = uri.getHost();
        boolean updating = BrowserActivity.cssUpdating;
        boolean blocked = false;
        // While BrowserActivity.cssUpdating is set, no request is blocked.
        if (!updating) {
            FilterManager filterManager = FilterManager.instance;
            // data:, blob: and about: requests have no host, and the filter manager exists only once
            // BrowserActivity.run() has started.
            if (host != null && filterManager != null && filterManager.shouldBlock(host)) {
                blocked = true;
            }
        }
        if (blocked) {
            // The blocked host is handed to a TaskRunnable in mode 5 on the executor, and the
            // request gets the empty response instead of loading.
            MainApplication.instance.executor
                    .execute(new TaskRunnable(5, this, host));
            return this.blockedResponse;
        } else {
            // Unblocked requests fall back to the default, which lets the WebView load them
            // normally.
            return super.shouldInterceptRequest(webView, request);
        }
    }
}
