package jp.velberia.adblock.ui.browser.model;

import android.webkit.WebView;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * A private browser tab, kept apart from the normal tabs (BrowserTabData) in its own table: its URL,
 * title, icon and preview (file names under filesDir/images/), and while the browser is open the
 * WebView showing it (not stored).
 */
@Entity
public class PrivateTabData {
    @Id(autoincrement = true)
    private Long id;
    private String url;
    private String title;
    private String icon;
    private String preview;
    @Transient
    private WebView webView;

    public PrivateTabData() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    /**
     * The tab's WebView as the type the caller holds it in (the browser's BrowserWebView), or null
     * when the tab has none yet.
     */
    @SuppressWarnings("unchecked")
    public <T extends WebView> T getWebView() {
        return (T) webView;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }
}
