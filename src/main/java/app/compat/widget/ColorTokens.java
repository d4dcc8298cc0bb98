package app.compat.widget;

/**
 * The browser history list's listener: holds the screen (a BrowserHistoryActivity) that the row
 * clicks act on.
 */
public final class ColorTokens {
    public final Object activity;

    public ColorTokens(Object activity) {
        this.activity = activity;
    }
}
