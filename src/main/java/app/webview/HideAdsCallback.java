/*
 * Turns a page's markup into hiding rules. It pulls class and id values out of the HTML, turns
 * them into CSS selectors, keeps only those in the client's blockedHosts set, and injects one
 * style sheet that hides them. Matches are appended to the client's hiddenSelectors, which the
 * client clears before each scan.
 */
package app.webview;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HideAdsCallback implements ValueCallback {

    public final BrowserWebViewClient client;
    public final WebView webView;

    public HideAdsCallback(BrowserWebViewClient client, WebView webView) {
        this.client = client;
        this.webView = webView;
    }

    @Override
    public void onReceiveValue(Object value) {
        final String s = (String) value;
        final BrowserWebViewClient owner = client;
        final ArrayList<String> adsList = owner.hiddenSelectors;
        // evaluateJavascript delivers the markup JSON-escaped, so quotes arrive as \"; stripping
        // the backslashes lets the pattern see plain quotes.
        final String formatted = s.replaceAll("\\\\", "");
        // Matches class=, className= or id= followed by a quoted value; the whole match, quotes
        // included, is used below.
        final Pattern pattern = Pattern.compile("(?:class|className|id)=(?:[\"']\\W+\\s*(?:\\w+)\\()?[\"']([^'\"]+)['\"]");
        final Matcher matcher = pattern.matcher(formatted);
        for (; matcher.find(); ) {
            final String group = matcher.group();
            String s2 = group.replaceAll("\"", "").replaceAll("'", "");
            if (s2.startsWith("class=") || s2.startsWith("className=")) {
                // A class match becomes a dot selector per class, e.g. class="ad-box wide" becomes
                // .ad-box and .wide. An id match gets a leading hash instead.
                s2 = s2.replaceFirst("class(Name)?=", ".").trim().replaceAll("\\s+", " .");
            } else if (s2.startsWith("id=")) {
                // For example, id="top" becomes #top.
                s2 = s2.replaceAll("id=", "#");
            }
            // Each space-separated selector is kept only if the set contains it; repeats are added
            // again, so the list can hold duplicates.
            for (String selector : s2.split(" ")) {
                if (owner.blockedHosts.contains(selector)) {
                    adsList.add(selector);
                }
            }
        }
        final StringBuilder sb = new StringBuilder();
        for (String item : adsList) {
            sb.append(item).append(",");
        }
        // No matches means no script is injected.
        if (sb.length() == 0) {
            return;
        }
        // Drops the trailing comma, e.g. .ad-box,#top, becomes .ad-box,#top, a selector list for a
        // single rule.
        final String selector = sb.substring(0, sb.length() - 1);
        // The generated script adds a style sheet that hides the matched elements, so it works
        // on any page.
        webView.loadUrl("javascript:(function(){var s=document.createElement('style');s.textContent='"
                + selector + "{display:none!important}';document.documentElement.appendChild(s);})()");
    }
}
