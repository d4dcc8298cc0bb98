package ime;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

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
            case 22:
                // BookmarkEditActivity: the folder picked in the folder list.
                break;
            default:
                break;
        }
    }
}
