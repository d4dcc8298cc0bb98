package standin;

import android.net.ConnectivityManager;
import android.webkit.WebView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The host's part for the YouTube player page: Robolectric's WebView loads no page and runs no
 * script, so when the player library loads its page into a WebView (the page's bridge registered
 * as "YouTubePlayerBridge"), this puts stubs' YoutubePlayerPage in the page's place and hands it the
 * library's "javascript:" commands. The library starts its player once the network is there; Android
 * tells a default-network callback at once when a network is up, Robolectric does not:
 * {@link Network} does. Add with
 * {@code @Config(shadows = {YoutubePageShadow.class, YoutubePageShadow.Network.class})}.
 */
@Implements(WebView.class)
public class YoutubePageShadow extends ShadowWebView {

    /** The pages loaded, oldest first. */
    public static final List<YoutubePlayerPage> pages = new CopyOnWriteArrayList<>();

    private YoutubePlayerPage page;

    @Implementation
    @Override
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        Object bridge = getJavascriptInterface("YouTubePlayerBridge");
        if (bridge instanceof YouTubePlayerBridge) {
            page = new YoutubePlayerPage((YouTubePlayerBridge) bridge);
            pages.add(page);
            page.load();
        }
    }

    @Implementation
    @Override
    protected void loadUrl(String url) {
        super.loadUrl(url);
        if (page != null && url.startsWith("javascript:")) {
            page.run(url);
        }
    }

    /** The page loaded last. */
    public static YoutubePlayerPage lastPage() {
        return pages.isEmpty() ? null : pages.get(pages.size() - 1);
    }

    /** Tells a new default-network callback of the active network, as Android does. */
    @Implements(ConnectivityManager.class)
    public static class Network extends ShadowConnectivityManager {
        @Implementation
        @Override
        protected void registerDefaultNetworkCallback(ConnectivityManager.NetworkCallback callback) {
            super.registerDefaultNetworkCallback(callback);
            android.net.Network active = getActiveNetwork();
            if (active != null) {
                callback.onAvailable(active);
            }
        }
    }
}
