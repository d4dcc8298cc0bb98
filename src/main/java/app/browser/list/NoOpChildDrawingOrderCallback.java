package app.browser.list;

import androidx.recyclerview.widget.z0_2;

/**
 * Has no members of its own. BrowserGridAdapter sets a new one on each inner grid every time it
 * binds.
 */
public final class NoOpChildDrawingOrderCallback implements z0_2 {
}
