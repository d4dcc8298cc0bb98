package switches;

import android.content.Context;
import android.widget.CompoundButton;

import debug.DebugSettings;
import jp.velberia.adblock.ui.debug.DebugActivity;

/**
 * A switch of the debug screen: kind 0 stores the TCP mode (f_2.C, read by BlockService at its
 * next start), kind 1 the detailed log (f_2.B).
 */
public final class DebugSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final DebugActivity activity;
    public final int kind;

    public DebugSwitchListener(DebugActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        activity.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit()
                .putBoolean(kind == 0 ? "debug_tcp" : "debug_log", isChecked).apply();
        if (kind == 1) {
            DebugSettings.current.level = isChecked ? 3 : 0;
        }
    }
}
