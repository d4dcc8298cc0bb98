/*
 * Builds the browser setting screen as nested two-argument content lambdas, each a new instance
 * with the next kind: kind 0 wraps kind 1 in AppColors.theme, kind 1 passes kind 2 and a
 * DispatchLambda to d6_2.a, kind 2 passes a title lambda and kind 3 to f1.t_2.b, and kind 3
 * supplies BrowserSettingCallback action 2, which finishes the activity. Each kind first calls
 * composer.N; when it returns false only composer.Q is called.
 */
package app.elrorix.ui;

import app.ui3.a9_2;
import app.ui3.d6_2;

import ui.theme.AppColors;

import jp.velberia.adblock.ui_elrorix.browser.ElroRixBrowserSettingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BrowserSettingContent implements Function2 {
    public final int kind;
    public final ElroRixBrowserSettingActivity activity;

    public BrowserSettingContent(ElroRixBrowserSettingActivity elroRixBrowserSettingActivity, int i) {
        this.kind = i;
        this.activity = elroRixBrowserSettingActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be an Integer; its low two bits feed the N call in every case.
        int intValue = ((Integer) obj2).intValue();
        int i = this.kind;
        ElroRixBrowserSettingActivity activity = this.activity;
        switch (i) {
            case 0:
                i1.s_2 composer = (i1.s_2) obj;
                int i2 = ElroRixBrowserSettingActivity.defaultIndex;
                // N receives bit 0 and whether the low two bits differ from 2, e.g. 3 gives (1,
                // true), 2 gives (0, false) and 0 gives (0, true).
                if (!composer.N(intValue & 1, (intValue & 3) != 2)) {
                    composer.Q();
                } else {
                    // Each nested lambda goes through q1.d_2.e with a fixed integer key, so every
                    // call uses the same key.
                    AppColors.theme(true, q1.d_2.e(832037875, new BrowserSettingContent(activity, 1), composer), composer, 54);
                }
                return Unit.INSTANCE;
            case 1:
                i1.s_2 composer2 = (i1.s_2) obj;
                int i3 = ElroRixBrowserSettingActivity.defaultIndex;
                if (!composer2.N(intValue & 1, (intValue & 3) != 2)) {
                    composer2.Q();
                } else {
                    q1.c_2 create = q1.d_2.e(1579182519, new BrowserSettingContent(activity, 2), composer2);
                    q1.c_2 create2 = q1.d_2.e(-526927038, new DispatchLambda(activity, 2), composer2);
                    // The two built lambdas go in the second and tenth argument positions; the
                    // others are null or zero.
                    d6_2.a(null, create, null, null, null, 0, 0L, 0L, null, create2, composer2, 805306416, 509);
                }
                return Unit.INSTANCE;
            case 2:
                i1.s_2 composer3 = (i1.s_2) obj;
                int i4 = ElroRixBrowserSettingActivity.defaultIndex;
                if (!composer3.N(intValue & 1, (intValue & 3) != 2)) {
                    composer3.Q();
                } else {
                    q1.c_2 titleContent = ComposableSingletons.contentLambda12;
                    q1.c_2 navigationContent = q1.d_2.e(-1059099471, new BrowserSettingContent(activity, 3), composer3);
                    float defaultValue = a9_2.a;
                    f1.t_2.b(titleContent, null, navigationContent, null, 0.0f, null, a9_2.a(AppColors.palette.primary, composer3), composer3, 390, 186);
                }
                return Unit.INSTANCE;
            default:
                i1.s_2 composer4 = (i1.s_2) obj;
                int i5 = ElroRixBrowserSettingActivity.defaultIndex;
                if (!composer4.N(intValue & 1, (intValue & 3) != 2)) {
                    composer4.Q();
                } else {
                    boolean changed = composer4.h(activity);
                    Object rememberedValue = composer4.K();
                    // The value from K is reused unless h(activity) is true or it equals i1.n_2.a;
                    // only then is a new callback built and passed to h0.
                    if (changed || rememberedValue == i1.n_2.a) {
                        rememberedValue = new BrowserSettingCallback(activity, 2);
                        composer4.h0(rememberedValue);
                    }
                    f1.v_2.e(1572864, null, null, composer4, (Function0) rememberedValue, ComposableSingletons.contentLambda13, null, false);
                }
                return Unit.INSTANCE;
        }
    }
}
