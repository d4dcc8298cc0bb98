package browser.listeners;

import android.content.Context;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import jp.velberia.adblock.ui.browser.BrowserActivity;

/**
 * The URL bar's Go key: the typed text opens in the current tab through BrowserActivity.loadUrl2,
 * and the keyboard closes.
 */
public final class SearchEditorActionListener
        implements TextView.OnEditorActionListener {

    /** Search page of the start page's Google link; a typed text that is no address goes here. */
    public static final String SEARCH_URL = "https://www.google.co.jp/search?q=";

    public final BrowserActivity activity;

    public SearchEditorActionListener(final BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN;
        if (actionId != EditorInfo.IME_ACTION_GO && !enter) {
            return false;
        }
        String input = v.getText().toString().trim();
        if (input.isEmpty()) {
            return true;
        }
        activity.loadUrl2(toUrl(input));
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        v.clearFocus();
        return true;
    }

    /**
     * A full URL ("https://example.com/a") is kept as typed, a bare address ("example.com/a") gets
     * https://, and any other text ("ad blocker") becomes a search for it.
     */
    public static String toUrl(final String input) {
        if (URLUtil.isValidUrl(input)) {
            return input;
        }
        if (!input.contains(" ") && Patterns.WEB_URL.matcher(input).matches()) {
            return "https://" + input;
        }
        try {
            return SEARCH_URL + URLEncoder.encode(input, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return SEARCH_URL + input;
        }
    }
}
