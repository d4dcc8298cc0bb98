/*
 * Supplies the click callbacks of the download list screen from one class, with caseIndex picking
 * the effect on the activity. Default sets isSearchActive to true. Case 1 sets it back to false
 * and clears filteredList, so a closed search leaves no filtered entries. Case 0 passes -1 to
 * selectedIndex through h, and case 2 finishes the activity.
 */
package app.elrorix.ui;

import jp.velberia.adblock.ui_elrorix.browser.ElroRixDownloadListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click actions of the download list screen, chosen by the case index.
 */
public final class DownloadListAction implements Function0 {

    /**
     * DownloadListContent uses 2 for the back button and 1 for the close-search button. Any value
     * above 2 reaches default.
     */
    public final int caseIndex;
    public final ElroRixDownloadListActivity activity;

    public DownloadListAction(ElroRixDownloadListActivity elroRixDownloadListActivity, int i) {
        this.caseIndex = i;
        this.activity = elroRixDownloadListActivity;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        ElroRixDownloadListActivity activity = this.activity;
        switch (caseIndex) {
            case 0:
                {
                    int defaultIndex = ElroRixDownloadListActivity.defaultIndex;
                    // -1 is the value handed to selectedIndex here.
                    activity.selectedIndex.h(-1);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int defaultIndex = ElroRixDownloadListActivity.defaultIndex;
                    activity.isSearchActive.setValue(Boolean.FALSE);
                    // Cleared after the flag turns false, so the same click both ends search mode
                    // and drops its results.
                    activity.filteredList.clear();
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int defaultIndex = ElroRixDownloadListActivity.defaultIndex;
                    activity.finish();
                    return Unit.INSTANCE;
                }
            default:
                {
                    int defaultIndex = ElroRixDownloadListActivity.defaultIndex;
                    activity.isSearchActive.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
        }
    }
}
