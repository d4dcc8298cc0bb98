package standin;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The host's part for the browser's pages: Robolectric's WebView records the URL it is sent to but
 * loads nothing, reports no progress, gives the URL as the title and measures and lays itself out 0 x 0. A run loads that page as the
 * WebView's engine would ({@link #load}): the client hears the page start, each of the page's
 * requests goes through shouldInterceptRequest, the page reaches 100 % with its title, the client
 * hears it finish, and the page's HTML answers the script the client evaluated then. A
 * "javascript:" URL runs in the page and does not navigate: it goes to {@link #scripts}. Add with
 * {@code @Config(shadows = WebPageShadow.class)}.
 */
@Implements(WebView.class)
public class WebPageShadow extends ShadowWebView {

    /** The "javascript:" URLs run in the page, oldest first. */
    public final List<String> scripts = new ArrayList<>();

    @RealObject
    private WebView view;
    private int progress;
    private String title;

    @Implementation
    @Override
    protected void loadUrl(String url) {
        if (url.startsWith("javascript:")) {
            scripts.add(url);
            return;
        }
        progress = 0;
        title = null;
        super.loadUrl(url);
    }

    /** The page fills the room its parent gives it (Robolectric's WebView measures itself 0 x 0). */
    @Implementation
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ReflectionHelpers.callInstanceMethod(View.class, view, "setMeasuredDimension",
                ClassParameter.from(int.class, View.getDefaultSize(0, widthMeasureSpec)),
                ClassParameter.from(int.class, View.getDefaultSize(0, heightMeasureSpec)));
    }

    /** The page takes the bounds its parent lays it out in (Robolectric's WebView keeps none). */
    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        return reflector(ViewFrame.class, view).setFrame(left, top, right, bottom);
    }

    /** View's own setFrame, which WebView hands to its engine. */
    @ForType(View.class)
    private interface ViewFrame {
        @Direct
        boolean setFrame(int left, int top, int right, int bottom);
    }

    @Implementation
    protected int getProgress() {
        return progress;
    }

    @Implementation
    @Override
    protected String getTitle() {
        return title != null ? title : super.getTitle();
    }

    /** The page of the view. */
    public static WebPageShadow of(WebView view) {
        return Shadow.extract(view);
    }

    /**
     * Loads the page the view was last sent to, with the title, HTML and requests (URLs) the run
     * gives it, and returns the client's answer to each request (null: fetched from the network).
     */
    public static List<WebResourceResponse> load(WebView view, String title, String html, String... requests) {
        WebPageShadow page = of(view);
        String url = page.getLastLoadedUrl();
        WebViewClient client = page.getWebViewClient();
        client.onPageStarted(view, url, null);
        List<WebResourceResponse> answers = new ArrayList<>();
        for (String request : requests) {
            answers.add(client.shouldInterceptRequest(view, new Request(Uri.parse(request))));
        }
        page.progress = 100;
        page.title = title;
        WebChromeClient chrome = page.getWebChromeClient();
        if (chrome != null) {
            chrome.onProgressChanged(view, 100);
            chrome.onReceivedTitle(view, title);
        }
        ValueCallback<String> before = page.getLastEvaluatedJavascriptCallback();
        client.onPageFinished(view, url);
        ValueCallback<String> asked = page.getLastEvaluatedJavascriptCallback();
        if (asked != null && asked != before) {
            asked.onReceiveValue(json(html));
        }
        return answers;
    }

    /** A string as a script's result comes back: JSON, with "<" escaped as the WebView does. */
    private static String json(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n")
                .replace("<", "\\u003C") + "\"";
    }

    /** A page's request for a resource. */
    private static final class Request implements WebResourceRequest {
        private final Uri url;

        Request(Uri url) {
            this.url = url;
        }

        @Override
        public Uri getUrl() {
            return url;
        }

        @Override
        public boolean isForMainFrame() {
            return false;
        }

        @Override
        public boolean isRedirect() {
            return false;
        }

        @Override
        public boolean hasGesture() {
            return false;
        }

        @Override
        public String getMethod() {
            return "GET";
        }

        @Override
        public Map<String, String> getRequestHeaders() {
            return Collections.emptyMap();
        }
    }
}
