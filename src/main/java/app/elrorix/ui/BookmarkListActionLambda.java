/*
 * Runs one of six actions on a bookmark list activity when invoked as a Kotlin Function0, with the
 * caseIndex fixed at construction choosing which. Cases 0 and 4 queue a BookmarkDeleteTask on the
 * application executor, passing 1 and 0 respectively. Case 1 finishes the activity and case 2
 * opens the add-folder screen. Case 3 and the default call h(-1) on folderToDelete and
 * bookmarkToDelete. Every branch returns Unit.INSTANCE, the value a Unit-returning Kotlin lambda
 * must yield.
 */
package app.elrorix.ui;

import android.content.Intent;

import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.ui_elrorix.browser.ElroRixAddFolderActivity;
import jp.velberia.adblock.ui_elrorix.browser.ElroRixBookmarkListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BookmarkListActionLambda implements Function0 {
    public final int caseIndex;
    public final ElroRixBookmarkListActivity activity;

    public BookmarkListActionLambda(ElroRixBookmarkListActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ElroRixBookmarkListActivity activity = this.activity;
        switch (caseIndex) {
            case 0 -> {
                int defaultIndex = ElroRixBookmarkListActivity.defaultIndex;
                // The delete goes to the shared MainApplication executor; the only difference from
                // case 4 is the 1 handed to BookmarkDeleteTask.
                MainApplication.instance.executor.execute(new BookmarkDeleteTask(activity, 1));
                return Unit.INSTANCE;
            }
            case 1 -> {
                int defaultIndex = ElroRixBookmarkListActivity.defaultIndex;
                activity.finish();
                return Unit.INSTANCE;
            }
            case 2 -> {
                int defaultIndex = ElroRixBookmarkListActivity.defaultIndex;
                // An explicit intent built from this activity's context, so the new screen is
                // pushed on top of the bookmark list rather than replacing it.
                Intent newFolderIntent = new Intent(activity, ElroRixAddFolderActivity.class);
                activity.startActivity(newFolderIntent);
                return Unit.INSTANCE;
            }
            case 3 -> {
                int defaultIndex = ElroRixBookmarkListActivity.defaultIndex;
                activity.folderToDelete.h(-1);
                return Unit.INSTANCE;
            }
            case 4 -> {
                int defaultIndex = ElroRixBookmarkListActivity.defaultIndex;
                MainApplication.instance.executor.execute(new BookmarkDeleteTask(activity, 0));
                return Unit.INSTANCE;
            }
            // Any caseIndex other than 0 to 4, including 5 or a negative value, ends up here.
            default -> {
                int defaultIndex = ElroRixBookmarkListActivity.defaultIndex;
                activity.bookmarkToDelete.h(-1);
                return Unit.INSTANCE;
            }
        }
    }
}
