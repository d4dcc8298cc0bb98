/*
 * Runs one of three no-argument actions on the browser setting activity. Action 1 returns the
 * pending text as the "url" extra with RESULT_OK and clears it; action 0 and any other value
 * finish the activity without setting a result here.
 */
package app.elrorix.ui;

import android.app.Activity;
import android.content.Intent;

import i1.i1_2;

import jp.velberia.adblock.ui_elrorix.browser.ElroRixBrowserSettingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BrowserSettingCallback implements Function0 {
    public final int action;
    public final ElroRixBrowserSettingActivity activity;

    public BrowserSettingCallback(ElroRixBrowserSettingActivity elroRixBrowserSettingActivity, int i) {
        this.action = i;
        this.activity = elroRixBrowserSettingActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ElroRixBrowserSettingActivity elroRixBrowserSettingActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = ElroRixBrowserSettingActivity.defaultIndex;
                elroRixBrowserSettingActivity.finish();
                return Unit.INSTANCE;
            case 1:
                int i2 = ElroRixBrowserSettingActivity.defaultIndex;
                Intent intent = new Intent();
                // pendingText must hold a String or null, or the cast below throws.
                i1_2 cacheStateHolder = elroRixBrowserSettingActivity.pendingText;
                // The value is read into the intent before the holder is cleared, so the result
                // carries the entered text.
                intent.putExtra("url", (String) cacheStateHolder.getValue());
                // setResult comes before finish so the caller receives the result when the
                // activity closes.
                elroRixBrowserSettingActivity.setResult(Activity.RESULT_OK, intent);
                cacheStateHolder.setValue("");
                elroRixBrowserSettingActivity.finish();
                return Unit.INSTANCE;
            default:
                int i3 = ElroRixBrowserSettingActivity.defaultIndex;
                elroRixBrowserSettingActivity.finish();
                return Unit.INSTANCE;
        }
    }
}
