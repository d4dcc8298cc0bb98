package app.ui.input;

import jp.velberia.adblock.ui.browser.DownloadListActivity;

/**
 * The download list's row callback: holds the screen that the row menu (rename, delete, share)
 * and the row click act on.
 */
public final class ImeController {
    public final DownloadListActivity activity;

    public ImeController(DownloadListActivity activity) {
        this.activity = activity;
    }
}
