/*
 * Serves six no-argument actions on a browser history activity, chosen by action: 0 and 1 show and
 * hide the delete dialog, 2 hides it and starts a reload, 3 and 4 leave and enter search, and any
 * other value finishes the activity. Each returns Unit.INSTANCE.
 */
package app.elrorix.ui;

import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.ui_elrorix.browser.ElroRixBrowserHistoryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BrowserHistoryCallback implements Function0 {
    public final int action;
    public final ElroRixBrowserHistoryActivity activity;

    public BrowserHistoryCallback(ElroRixBrowserHistoryActivity elroRixBrowserHistoryActivity, int i) {
        this.action = i;
        this.activity = elroRixBrowserHistoryActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ElroRixBrowserHistoryActivity elroRixBrowserHistoryActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = ElroRixBrowserHistoryActivity.defaultIndex;
                elroRixBrowserHistoryActivity.showDeleteDialog.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                int i2 = ElroRixBrowserHistoryActivity.defaultIndex;
                elroRixBrowserHistoryActivity.showDeleteDialog.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                int i3 = ElroRixBrowserHistoryActivity.defaultIndex;
                elroRixBrowserHistoryActivity.showDeleteDialog.setValue(Boolean.FALSE);
                // isLoading is set before the HistoryReloadTask is handed to the application
                // executor, so the flag is already true when the task can start.
                elroRixBrowserHistoryActivity.isLoading.setValue(Boolean.TRUE);
                MainApplication.instance.executor.execute(new HistoryReloadTask(elroRixBrowserHistoryActivity, 0));
                return Unit.INSTANCE;
            case 3:
                int i4 = ElroRixBrowserHistoryActivity.defaultIndex;
                elroRixBrowserHistoryActivity.isSearchActive.setValue(Boolean.FALSE);
                // Leaving search also empties filteredHistory, so a later search starts from an
                // empty filtered list.
                elroRixBrowserHistoryActivity.filteredHistory.clear();
                return Unit.INSTANCE;
            case 4:
                int i5 = ElroRixBrowserHistoryActivity.defaultIndex;
                elroRixBrowserHistoryActivity.isSearchActive.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                // Any action above 4 or below 0 ends here.
                int i6 = ElroRixBrowserHistoryActivity.defaultIndex;
                elroRixBrowserHistoryActivity.finish();
                return Unit.INSTANCE;
        }
    }
}
