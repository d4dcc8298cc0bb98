package browser.listeners;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import jp.velberia.adblock.ui.browser.BrowserSettingActivity;

/** Choosing a preset homepage unchecks the custom-URL button, which is outside the group. */
public final class SettingCheckedListener
        implements RadioGroup.OnCheckedChangeListener {

    public final BrowserSettingActivity activity;
    public final RadioButton customButton;

    public SettingCheckedListener(final BrowserSettingActivity activity, final RadioButton customButton) {
        this.activity = activity;
        this.customButton = customButton;
    }

    @Override
    public void onCheckedChanged(final RadioGroup group, final int checkedId) {
        // clearCheck reports -1; that is the custom button being chosen, so it stays checked.
        if (checkedId != -1) {
            customButton.setChecked(false);
        }
    }
}
