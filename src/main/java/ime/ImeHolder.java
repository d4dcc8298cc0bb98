package ime;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import jp.velberia.adblock.ui.browser.BookmarkEditActivity;

/**
 * A result callback for several screens; kind picks the screen and the cast applied to target.
 */
public final class ImeHolder implements ActivityResultCallback<ActivityResult> {

    public final Object target;
    public final int kind;

    public ImeHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (kind) {
            case 22: {
                // BookmarkEditActivity: the folder picked in the folder list. The default folder
                // comes back without folder_id and takes the bookmark out of any folder. Save
                // stores the bookmark with its folder.
                BookmarkEditActivity activity = (BookmarkEditActivity) target;
                Intent data = result.getData();
                if (result.getResultCode() == Activity.RESULT_OK && data != null && activity.bookmark != null) {
                    activity.bookmark.setFolder(data.hasExtra("folder_id") ? Long.valueOf(data.getLongExtra("folder_id", 0L)) : null);
                    activity.folderNameView.setText(data.getStringExtra("folder_name"));
                }
                break;
            }
            default:
                break;
        }
    }
}
