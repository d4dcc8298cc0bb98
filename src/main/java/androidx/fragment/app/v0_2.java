package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * The activity-result contracts the screens register, picked by kind: 2 starts the given intent
 * for a result and hands back its code and data (ActivityResultContracts.StartActivityForResult).
 */
public final class v0_2 extends ActivityResultContract<Intent, ActivityResult> {

    public final int kind;

    public v0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Intent input) {
        switch (kind) {
            case 2:
            default:
                return input;
        }
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        switch (kind) {
            case 2:
            default:
                return new ActivityResult(resultCode, intent);
        }
    }
}
