/*
 * Holds a flag that page JavaScript sets through the updateCanScrollUp bridge method.
 */
package app.tasks;

import android.webkit.JavascriptInterface;

public final class ScrollStateBridge
{
    public boolean canScrollUp;

    public ScrollStateBridge() {
        this.canScrollUp = false;
    }

    @JavascriptInterface
    public void updateCanScrollUp(boolean canScroll) {
        this.canScrollUp = canScroll;
    }
}
