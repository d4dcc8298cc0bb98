/*
 * Builds the folder list screen as a chain of nested content objects that share one activity. Id 0
 * wraps id 1 in AppColors.AppTheme. Id 1 hands id 2 and a DispatchLambda to d6_2.a, and id 2 hands
 * contentLambda26 and id 3 to f1.t_2.b. The innermost level passes a remembered ActivityCallbacks
 * and contentLambda27 to f1.v_2.e. Each level creates the next through q1.d_2.e with a fixed key,
 * and calls composer.Q instead of drawing when composer.N returns false.
 */
package app.elrorix.ui;

import app.ui3.a9_2;
import app.ui3.d6_2;

import jp.velberia.adblock.ui_elrorix.browser.ElroRixFolderListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.theme.AppColors;

// Composable parts of the folder list screen; the id selects which part is drawn.
public final class FolderListContent implements Function2 {
    /**
     * 0 to 2 are the outer levels. Any other value, including negatives, runs the innermost
     * default branch.
     */
    public final int id;
    /**
     * Passed unchanged into every nested FolderListContent, the DispatchLambda and the
     * ActivityCallbacks.
     */
    public final ElroRixFolderListActivity activity;

    public FolderListContent(ElroRixFolderListActivity elroRixFolderListActivity, int i) {
        this.id = i;
        this.activity = elroRixFolderListActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        i1.s_2 composer = (i1.s_2) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.id) {
            case 0:
                ElroRixFolderListActivity elroRixFolderListActivity = this.activity;
                int i = ElroRixFolderListActivity.DEFAULT_VALUE;
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    // Entry point of the chain: wraps level 1 and passes true to AppTheme.
                    AppColors.AppTheme(true, q1.d_2.e(-956212437, new FolderListContent(elroRixFolderListActivity, 1), composer), composer, 54);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            case 1:
                ElroRixFolderListActivity elroRixFolderListActivity2 = this.activity;
                int i2 = ElroRixFolderListActivity.DEFAULT_VALUE;
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    d6_2.a(null, q1.d_2.e(1270736111, new FolderListContent(elroRixFolderListActivity2, 2), composer), null, null, null, 0, 0L, 0L, null, q1.d_2.e(1658384762, new DispatchLambda(elroRixFolderListActivity2, 4), composer), composer, 805306416, 509);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            case 2:
                ElroRixFolderListActivity elroRixFolderListActivity3 = this.activity;
                int i3 = ElroRixFolderListActivity.DEFAULT_VALUE;
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    float defaultDimension = a9_2.a;
                    // The last argument is a color derived through a9_2.a from
                    // AppColors.palette.a.
                    f1.t_2.b(ComposableSingletons.contentLambda26, null, q1.d_2.e(-704347671, new FolderListContent(elroRixFolderListActivity3, 3), composer), null, 0.0F, null, a9_2.a(AppColors.palette.a, composer), composer, 390, 186);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            default:
                ElroRixFolderListActivity elroRixFolderListActivity4 = this.activity;
                int i4 = ElroRixFolderListActivity.DEFAULT_VALUE;
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    // The ActivityCallbacks from composer.K() is reused. It is rebuilt only when
                    // composer.h reports a change for the activity or the stored value is the
                    // i1.n_2.a marker, and the new one goes to composer.h0.
                    boolean changed = composer.h(elroRixFolderListActivity4);
                    Object rememberedValue = composer.K();
                    if (changed || rememberedValue == i1.n_2.a) {
                        rememberedValue = new ActivityCallbacks(elroRixFolderListActivity4, 0);
                        composer.h0(rememberedValue);
                    }
                    f1.v_2.e(1572864, null, null, composer, (Function0) rememberedValue, ComposableSingletons.contentLambda27, null, false);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
        }
    }
}
