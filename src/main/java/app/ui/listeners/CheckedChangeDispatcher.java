/*
 * Routes a checked change to one of four actions picked by kind, with target cast to the type that
 * action needs. Kind 0 stores the state under white_switch in the block_sp preferences and passes
 * 17 or 18 to a helper. Kind 1 forwards the change to the Chip. Kind 2 writes the state into
 * element 0 of a boolean array, and any other kind stores it under wifi_switch.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.bumptech.glide.d_2;
import com.bumptech.glide.f_2;

import materialcases.Chip;

import jp.velberia.adblock.ui.bypass.FilterActivity;
import jp.velberia.adblock.ui.settings.UpdateActivity;

// 带有选择变化监听能力的视图的上下文监听器
public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    private final int kind;
    private final Object target;

    public CheckedChangeDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (this.kind) {
            case 0: FilterActivity filterActivity = (FilterActivity) target;
                // apply writes to disk asynchronously.
                filterActivity.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit().putBoolean("white_switch", isChecked).apply();
                d_2.p(filterActivity);
                f_2.Z(filterActivity, isChecked ? 17 : 18, null);
                break;
            case 1: Chip.a((Chip) target, button, isChecked);
                break;
            // The one-element array acts as a holder, so whoever keeps the array can read the
            // latest state after the listener fires.
            case 2: ((boolean[]) target)[0] = isChecked;
                break;
            default: UpdateActivity updateActivity = (UpdateActivity) target;
                SharedPreferences.Editor editor = updateActivity.getSharedPreferences("block_sp", Context.MODE_PRIVATE).edit();
                editor.putBoolean("wifi_switch", isChecked).apply();
                d_2.p(updateActivity);
        }
    }
}
