package browser.listeners;

import android.webkit.DownloadListener;

import jp.velberia.adblock.ui.browser.BrowserActivity;

/** Hands a page's download to BrowserActivity.downloadFile. */
public final class DownloadStartListener
        implements DownloadListener {

    public final BrowserActivity activity;

    public DownloadStartListener(final BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(final String url, final String userAgent, final String contentDisposition,
                                final String mimetype, final long contentLength) {
        activity.downloadFile(url, contentDisposition, mimetype);
    }
}
