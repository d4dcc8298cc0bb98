/*
 * Handles a tap on a folder-picker row: row 0 starts BrowserAddFolderActivity through
 * resultLauncher and leaves the picker open, and any other row returns its choice with RESULT_OK
 * and finishes the picker.
 */
package app.browser.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import jp.velberia.adblock.ui.browser.BookmarkFolderListActivity;
import jp.velberia.adblock.ui.browser.BrowserAddFolderActivity;
import jp.velberia.adblock.ui.browser.model.BookmarkFolderData;

import jp.velberia.adblock.R;

public final class FolderSelectListener implements View.OnClickListener {
    public final FolderListAdapter adapter;
    public final int position;

    public FolderSelectListener(FolderListAdapter folderListAdapter, int position) {
        this.adapter = folderListAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        BookmarkFolderListActivity context = this.adapter.activity;
        context.getClass();
        int position = this.position;
        if (position == 0) {
            Intent intent = new Intent(context, BrowserAddFolderActivity.class);
            context.resultLauncher.launch(intent);
            return;
        }
        if (position == 1) {
            // The default-folder result carries only folder_name, with no folder_id extra.
            Intent intent = new Intent();
            intent.putExtra("folder_name", context.getString(R.string.bookmark_folder_default));
            context.setResult(Activity.RESULT_OK, intent);
            context.finish();
            return;
        }
        Intent intent = new Intent();
        // Rows from 2 on map to folders.get(position - 2) of the activity's adapter, so row 2
        // returns the first folder's id and name.
        intent.putExtra("folder_id", ((BookmarkFolderData) context.adapter.folders.get(position - 2)).getId());
        intent.putExtra("folder_name", ((BookmarkFolderData) context.adapter.folders.get(position - 2)).getName());
        context.setResult(Activity.RESULT_OK, intent);
        context.finish();
    }
}
