package app.browser.list;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Has no members of its own. BrowserGridAdapter sets a new one on each inner grid every time it
 * binds.
 */
public final class NoOpChildDrawingOrderCallback implements RecyclerView.ChildDrawingOrderCallback {
    /** Keeps the children in their own order. */
    @Override
    public final int onGetChildDrawingOrder(int childCount, int i) {
        return i;
    }
}
